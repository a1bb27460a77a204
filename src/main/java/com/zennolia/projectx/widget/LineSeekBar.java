/*
 * Draws a horizontal slider as round-capped lines: a full-width background track, a dot at the
 * current value, and an optional filled segment from the start to that dot, mirrored when the
 * direction is inverted. The setters and updateProgress keep min, max and progress in range. Touch
 * positions are converted to values, and the listener hears every actual change. Style attributes
 * are read in the constructor while initializing is set, which holds back redraw requests until
 * setup ends.
 */
package com.zennolia.projectx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.events.AppEventUtils;

import com.zennolia.projectx.ih.R;

public class LineSeekBar extends View {
    public final Paint progressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint finishPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressBackgroundPaint=new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Thickness values act as inverse insets out of 50: the stroke width is the content size times
     * (50 - thickness) / 50.
     */
    public float progressThickness, finishProgressThickness, progressBackgroundThickness;

    public int progressColor, finishProgressColor, progressBackgroundColor;

    public int min, max, progress;

    public LineSeekBarListener listener;
    public boolean directionInvert, showFinishProgress, seekable;

    /**
     * minInitialized and maxInitialized let the first setMin and setMax store their value without
     * clamping against a bound that has not been set yet.
     */
    public boolean initializing, minInitialized, maxInitialized;

    public interface LineSeekBarListener {
        void onProgressChanged(LineSeekBar lineSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(LineSeekBar lineSeekBar);

        void onStopTrackingTouch(LineSeekBar lineSeekBar);
    }

    public LineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.lineSeekBarStyle, R.style.Widget_AppCompat_LineSeekBar);
        // Attribute indices are positions in the shared progressAttrs array; each is passed to the
        // setter or field it feeds.
        TypedArray a = context.obtainStyledAttributes(attrs, AppEventUtils.progressAttrs, R.attr.lineSeekBarStyle, R.style.Widget_AppCompat_LineSeekBar);
        initializing = true;

        setDirectionInvert(a.getBoolean(4, directionInvert));
        setIsShowFinishProgress(a.getBoolean(7, showFinishProgress));
        setIsSeekable(a.getBoolean(12, seekable));
        // Min is set before max so max can be clamped against it, and progress is set last so it
        // is clamped to both.
        setMin(a.getInt(3, min));
        setMax(a.getInt(1, max));
        setProgress(a.getInt(2, progress));

        progressThickness = a.getFloat(11, progressThickness);
        finishProgressThickness = a.getFloat(6, finishProgressThickness);
        progressBackgroundThickness = a.getFloat(9, progressBackgroundThickness);
        progressColor = a.getColor(10, progressColor);
        finishProgressColor = a.getColor(5, finishProgressColor);
        progressBackgroundColor = a.getColor(8, progressBackgroundColor);
        // Enabled defaults to false when the attribute is missing; setEnabled also applies the
        // colours.
        setEnabled(a.getBoolean(0, false));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        finishPaint.setStyle(Paint.Style.STROKE);
        finishPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Applies the colours just read; initializing is still true, so no redraw is posted yet.
        updateColors();
        initializing = false;

        a.recycle();
    }

    /**
     * Clamps to [min, max]: with min 0 and max 100, 150 becomes 100 and -5 becomes 0. An unchanged
     * value returns without notifying, so the listener sees only actual changes, flagged by
     * fromUser.
     */
    public final synchronized void updateProgress(int progress, boolean fromUser) {
        int safeProgress = this.min, unsafeProgress = this.max;

        if (progress >= safeProgress) {
            safeProgress = Math.min(progress, unsafeProgress);
        }

        if (safeProgress == this.progress) return;
        this.progress = safeProgress;
        postInvalidate();
        LineSeekBarListener changeListener = this.listener;
        if (changeListener != null) {
            changeListener.onProgressChanged(this, safeProgress, fromUser);
        }
    }

    /**
     * Colours depend on the enabled flag, so this runs after every colour or enabled change.
     */
    public final void updateColors() {
        // Fixed colours are used while disabled.
        progressPaint.setColor(isEnabled() ? progressColor : -6974059);
        finishPaint.setColor(isEnabled() ? finishProgressColor : -6974059);
        progressBackgroundPaint.setColor(isEnabled() ? progressBackgroundColor : -2137680491);
        postInvalidate();
    }

    /**
     * Maps the touch x to a value: half the content height is inset at each end for the round
     * caps, and the remaining width is split into max steps. With width 220, height 20, no padding
     * and max 100, the step is 2 px, so x = 110 gives round(100 / 2) = 50, and inverted gives 100
     * - 50. updateProgress clamps positions past the ends.
     */
    public final void handleTouch(MotionEvent ev) {
        int barHeight2 = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float finishProgress2 = (float) (getWidth() - barHeight2 * 2 - getPaddingStart() - getPaddingEnd()) / max;
        int progressInt = Math.round((ev.getX() - (float) barHeight2 - (float) getPaddingStart()) / finishProgress2);
        updateProgress(!directionInvert ? progressInt : (max - progressInt), true);
    }

    /**
     * The smaller content dimension is the base: 40 px with thickness 10 gives a 32 px stroke,
     * thickness 0 gives the full 40, and 50 gives none.
     */
    public final void updateStrokeWidths(int width, int height) {
        int dim = Math.min(
                width - getPaddingStart() - getPaddingEnd(),
                height - getPaddingTop() - getPaddingBottom());
        float actualProgressWidth = dim * ((50 - progressThickness) / 50);
        float actualFinishProgressWidth = dim * ((50 - finishProgressThickness) / 50);
        float actualProgressBackgroundWidth = dim * ((50 - progressBackgroundThickness) / 50);

        progressPaint.setStrokeWidth(actualProgressWidth);
        finishPaint.setStrokeWidth(actualFinishProgressWidth);
        progressBackgroundPaint.setStrokeWidth(actualProgressBackgroundWidth);
        postInvalidate();
    }

    public int getFinishProgressColor() {
        return finishProgressColor;
    }

    public float getFinishProgressThickness() {
        return finishProgressThickness;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getMin() {
        return min;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public float getProgressBackgroundThickness() {
        return progressBackgroundThickness;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public float getProgressThickness() {
        return progressThickness;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Fraction of max; progress 25 of max 100 places the dot a quarter of the way along the
        // track.
        float finishProgress = (float) progress / max;
        int barHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        final int centerY = getPaddingTop() + barHeight;
        int paddingStart = getPaddingStart(), paddingEnd = getPaddingEnd();
        // The track runs from the start inset to the width minus the same inset, so the round caps
        // stay inside the view.
        final int startX = barHeight + paddingStart, endProgressX = startX + (int) (finishProgress * (getWidth() - paddingStart - paddingEnd - barHeight * 2));

        // Mirroring maps x to width - (x - paddingStart + paddingEnd), which turns the track start
        // into its far end, so the fill grows from the right.
        final int finalStartX =
                directionInvert ? getWidth() - (startX - paddingStart + paddingEnd) : startX;
        final int finalEndProgressX =
                directionInvert ? getWidth() - (endProgressX - paddingStart + paddingEnd) : endProgressX;

        // The background line is symmetric, so it is drawn unmirrored.
        canvas.drawLine(
                startX,
                centerY,
                getWidth() - barHeight - paddingEnd,
                centerY,
                progressBackgroundPaint);
        // A zero-length line with a round cap paints a dot whose diameter is the progress stroke
        // width.
        canvas.drawLine(finalEndProgressX, centerY, finalEndProgressX, centerY, progressPaint);

        if (showFinishProgress) {
            canvas.drawLine(
                    finalStartX,
                    centerY,
                    finalEndProgressX,
                    centerY,
                    finishPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Stroke widths depend on the view size, so they are recomputed whenever it changes.
        updateStrokeWidths(w, h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or not seekable, so they do not reach views
        // beneath.
        if (!isEnabled() || !seekable) return true;
        LineSeekBarListener lineSeekBarListener = this.listener;

        switch (event.getAction()) {
            // ACTION_DOWN falls through to ACTION_MOVE, so the press itself also sets a value.
            case MotionEvent.ACTION_DOWN:
                if (lineSeekBarListener != null) {
                    lineSeekBarListener.onStartTrackingTouch(this);
                }
            case MotionEvent.ACTION_MOVE:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            // The release position is applied after the stop callback, so a listener may receive
            // one onProgressChanged after onStopTrackingTouch.
            case MotionEvent.ACTION_UP:
                if (lineSeekBarListener != null) {
                    lineSeekBarListener.onStopTrackingTouch(this);
                }
                handleTouch(event);
                break;
        }
        return true;
    }

    @Override
    public final void postInvalidate() {
        // The constructor's setters call this many times; skipping it while initializing posts no
        // redraws before setup completes.
        if (!initializing) {
            super.postInvalidate();
        }
    }

    public void setDirectionInvert(boolean directionInvert) {
        this.directionInvert = directionInvert;
        postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateColors();
    }

    public void setFinishProgressColor(int finishProgressColor) {
        this.finishProgressColor = finishProgressColor;
        updateColors();
    }

    public void setFinishProgressThickness(float finishProgressThickness) {
        this.finishProgressThickness = finishProgressThickness;
        // Computed from the current size, which is zero before layout; onSizeChanged computes it
        // again once the size is known.
        updateStrokeWidths(getWidth(), getHeight());
    }

    public void setIsSeekable(boolean seekable) {
        this.seekable = seekable;
    }

    public void setIsShowFinishProgress(boolean showFinishProgress) {
        this.showFinishProgress = showFinishProgress;
        postInvalidate();
    }

    public void setLineSeekBarChangeListener(LineSeekBarListener changeListener) {
        this.listener = changeListener;
    }

    /**
     * Once min is known, a max below it becomes min and progress is pulled down to the new max.
     * For example, with min 10 and progress 50, setMax(5) stores 10 and lowers progress to 10. No
     * listener is told of that adjustment.
     */
    public synchronized void setMax(int max) {
        if (this.minInitialized && max < this.min) {
            max = this.min;
        }
        this.maxInitialized = true;
        if (this.minInitialized && max != this.max) {
            this.max = max;
            if (this.progress > max) {
                this.progress = max;
            }
            postInvalidate();
            return;
        }
        this.max = max;
    }

    /**
     * Mirror of setMax: a min above max becomes max and progress is raised to the new min, again
     * without a listener call.
     */
    public synchronized void setMin(int min) {
        if (this.maxInitialized && min > this.max) {
            min = this.max;
        }
        this.minInitialized = true;
        if (this.maxInitialized && min != this.min) {
            this.min = min;
            if (this.progress < min) {
                this.progress = min;
            }
            postInvalidate();
            return;
        }
        this.min = min;
    }

    /**
     * Same clamping and notification as a touch, but with fromUser false.
     */
    public synchronized void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        updateColors();
    }

    public void setProgressBackgroundThickness(float progressBackgroundThickness) {
        this.progressBackgroundThickness = progressBackgroundThickness;
        updateStrokeWidths(getWidth(), getHeight());
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        updateColors();
    }

    public void setProgressThickness(float progressThickness) {
        this.progressThickness = progressThickness;
        updateStrokeWidths(getWidth(), getHeight());
    }
}
