/*
 * Draws the image, then, once progress is above zero, a white stroked arc over it from the top,
 * running clockwise in proportion to the progress.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Play button image with a ring around it showing the playing progress (0-100).
 */
public class SpotImageViewPlay extends AppCompatImageView {

    /**
     * Percent from 0 to 100.
     */
    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpotImageViewPlay(Context context) {
        this(context, null);
    }

    public SpotImageViewPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped into 0-100, so e.g. 150 draws a full ring.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 0 only the image is drawn.
        if (progress <= 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        // Insetting by half the stroke keeps the stroke, centred on the oval's edge, fully inside
        // the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 is twelve o'clock and the sweep is 3.6 degrees per percent, e.g. 25 gives a quarter
        // ring.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
    }
}
