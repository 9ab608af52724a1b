/*
 * A view that draws a full grey ring and a blue arc that starts at the top and sweeps clockwise
 * 360 * progress / maxProgress degrees. maxProgress defaults to 100, and both setters invalidate
 * to redraw.
 */
package com.dorredor.volume.bassbosster.soundbooster.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a grey ring with an accent arc of 360 * progress / max degrees.
 */
public class BoostProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxProgress = 100;
    private int progress;

    public BoostProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 8 dp wide.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFBDBDBD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(0xFF1565C0);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the bounds by half the stroke width keeps
        // the ring inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, ringPaint);
        // -90 degrees is the top. For example, progress 25 of 100 sweeps 90 degrees to the
        // right-hand side. The float 360f keeps the division from truncating.
        canvas.drawArc(bounds, -90, 360f * progress / maxProgress, false, arcPaint);
    }
}
