/*
 * Draws the normal text first. Then, only while the view's selected flag is set, it paints a bar 2
 * dp high along the bottom edge in whatever text colour is current at draw time.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that underlines itself with a bar in its text colour while selected.
 */
public class BottomLineTextView extends AppCompatTextView {

    /**
     * Reused on every draw so onDraw allocates nothing; its colour is reset each time from the
     * current text colour.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomLineTextView(Context context) {
        super(context);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Density converts 2 dp to pixels, e.g. 2 × 3.0 = 6 px on a density-3 screen.
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            linePaint.setColor(getCurrentTextColor());
            canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), linePaint);
        }
    }
}
