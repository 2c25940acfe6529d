/*
 * Draws one of three looks from an integer state. State 1 draws a grey full ring with a progress
 * arc over it, state 2 draws the downloaded image, and every other value draws the not-downloaded
 * image. Images are set by resource id, and the state, progress and image setters each trigger a
 * redraw.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download button: state 0 (or 3) not downloaded, 1 downloading (a progress ring), 2 downloaded.
 */
public class DownsView extends View {

    private int state = 0;
    /**
     * Percent from 0 to 100; only drawn while state is 1.
     */
    private int progress = 0;
    private Drawable downNoImage;
    private Drawable downOkImage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DownsView(Context context) {
        this(context, null);
    }

    public DownsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Leaving the downloading state drops progress to 0, so a later switch back to 1 starts
        // from an empty ring.
        if (state != 1) {
            progress = 0;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0-100, e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setDownNoImage(int resId) {
        downNoImage = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setDownOkImage(int resId) {
        downOkImage = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (state == 1) {
            float stroke = paint.getStrokeWidth();
            // Diameter is the shorter content side less one stroke width, so the stroke, centred
            // on the oval's edge, stays inside the content box: w 100, h 80 and stroke 6 give d
            // 74, a left offset of 13 and a top offset of 3.
            float d = Math.min(w, h) - stroke;
            float left = getPaddingLeft() + (w - d) / 2f;
            float top = getPaddingTop() + (h - d) / 2f;
            oval.set(left, top, left + d, top + d);
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(Color.parseColor("#FF3F7FFF"));
            // Starts at -90 degrees (the top) and sweeps clockwise 3.6 degrees per percent, so 50
            // draws a half ring.
            canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
            // Returning here means no image is drawn while downloading.
            return;
        }
        // The chosen image is stretched to the full content box; with no image set for the current
        // state, nothing is drawn.
        Drawable image = state == 2 ? downOkImage : downNoImage;
        if (image != null) {
            image.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            image.draw(canvas);
        }
    }
}
