/*
 * Keeps the latest waveform array passed to updateVisualizer. On each draw it turns n samples into
 * n - 1 line segments spread evenly across the width, with the silent level on the horizontal
 * centre line.
 */
package com.dorredor.volume.bassbosster.soundbooster.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the last captured waveform as connected lines across the view's width.
 */
public class VisualizerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] bytes;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
        paint.setStrokeWidth(2f);
    }

    public void updateVisualizer(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than two samples cannot form a segment.
        if (bytes == null || bytes.length < 2) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int n = bytes.length;
        // Four floats per segment, giving start x, start y, end x and end y as drawLines expects
        // them.
        float[] points = new float[(n - 1) * 4];
        for (int i = 0; i < n - 1; i++) {
            // Waveform bytes are unsigned 8-bit samples centred on 128.
            points[i * 4] = w * i / (float) (n - 1);
            // Adding 128 and casting back to byte gives a signed offset. A stored 0x80 becomes 0
            // and sits on the centre line, and 0xFF becomes 127, almost half the height below the
            // centre.
            points[i * 4 + 1] = h / 2f + ((byte) (bytes[i] + 128)) * (h / 2f) / 128f;
            points[i * 4 + 2] = w * (i + 1) / (float) (n - 1);
            points[i * 4 + 3] = h / 2f + ((byte) (bytes[i + 1] + 128)) * (h / 2f) / 128f;
        }
        canvas.drawLines(points, paint);
    }
}
