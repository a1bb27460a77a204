/*
 * Draws the image clipped to its bounds with the bottom-right corner cut off diagonally, then
 * strokes that same outline on top.
 */
package com.zennolia.projectx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zennolia.projectx.ih.R;

public class FrameClipImageView extends AppCompatImageView {

    public final Paint strokePaint = new Paint();
    public final Path clipPath = new Path();

    public FrameClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.dark4));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(10F);
        // the frame outline is rebuilt for the current size on every draw
        clipPath.reset();
        clipPath.moveTo(0F, 0F);
        clipPath.lineTo(getWidth(), 0F);
        // Integer division: a height of 100 gives 80, so the diagonal cut spans the bottom fifth,
        // 20 px up and 20 px in from the corner.
        clipPath.lineTo(getWidth(), getHeight() / 5 * 4);
        clipPath.lineTo((float) getWidth() - getHeight() / 5, getHeight());
        clipPath.lineTo(0F, getHeight());
        clipPath.lineTo(0F, 0F);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // The clip is still active, so only the inner half of the 10 px stroke, about 5 px, is
        // visible.
        canvas.drawPath(clipPath, strokePaint);
    }
}
