/*
 * Stand-in for com.to.aboomy.pager2banner.IndicatorView (Pager2Banner, a JitPack library that no
 * registry serves): a row of dots, the selected one in its own colour and radius (a rounded bar
 * in the circle-rect style). Radii are given in dp, as in the library.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws only dots and moves the selected one when onPageSelected is called, with no movement
 * during a scroll, where the library's indicator slides with the scroll. Any style other than
 * INDICATOR_CIRCLE_RECT is drawn as a circle here, while the library also has dash, bezier and
 * big-circle styles.
 */
public class IndicatorView extends View implements Indicator {

    public static final int INDICATOR_CIRCLE = 0;
    public static final int INDICATOR_CIRCLE_RECT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pagerCount;
    private int selectedPage;
    private int indicatorRadius = dip2px(3.5f);
    private int indicatorSelectedRadius = indicatorRadius;
    private int indicatorSpacing = dip2px(10f);
    private int indicatorStyle = INDICATOR_CIRCLE;
    private int unColor = Color.GRAY;
    private int selectedColor = Color.WHITE;

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        int px = dip2px(radiusDp);
        if (indicatorRadius == indicatorSelectedRadius) {
            indicatorSelectedRadius = px;
        }
        indicatorRadius = px;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        indicatorSelectedRadius = dip2px(radiusDp);
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        unColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 2 * Math.max(indicatorRadius, indicatorSelectedRadius);
        int width = pagerCount == 0 ? 0 : selectedWidth() + (pagerCount - 1) * (2 * indicatorRadius + indicatorSpacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = 0;
        for (int i = 0; i < pagerCount; i++) {
            boolean selected = i == selectedPage;
            int radius = selected ? indicatorSelectedRadius : indicatorRadius;
            int width = selected ? selectedWidth() : 2 * indicatorRadius;
            paint.setColor(selected ? selectedColor : unColor);
            rect.set(x, centerY - radius, x + width, centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += width + indicatorSpacing;
        }
    }

    private int selectedWidth() {
        return indicatorStyle == INDICATOR_CIRCLE_RECT ? 4 * indicatorSelectedRadius : 2 * indicatorSelectedRadius;
    }

    private int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
