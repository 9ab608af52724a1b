/*
 * A view that draws pageCount grey dots, evenly spaced and centred horizontally, plus one blue dot
 * at a fractional position. A position of 1.5 sits halfway between the second and third dots. Both
 * setters store their value and invalidate to trigger onDraw.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a centred row of grey dots and one accent dot at the (fractional) page position.
 */
public class FragmentIndicator extends View {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private float position;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xFFBDBDBD);
        selectedPaint.setColor(0xFF1565C0);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setIndicatorPosition(float position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 4 dp and dot centres are 16 dp apart, and startX centres the row. Example:
        // width 300 px, density 2 and 3 pages give a gap of 32 and startX (300 - 64) / 2 = 118.
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        float startX = (getWidth() - gap * (pageCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + gap * i, y, radius, dotPaint);
        }
        // With no pages, no accent dot is drawn.
        if (pageCount > 0) {
            canvas.drawCircle(startX + gap * position, y, radius, selectedPaint);
        }
    }
}
