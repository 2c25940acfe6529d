/*
 * Paints a white rounded rectangle with a blurred drop shadow inside the padding, before its
 * children draw. When no padding is set, it adds some at construction so the shadow has room.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft shadow behind its content, inside its padding.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Serves as both the shadow blur and the rectangle's corner radius: 4 dp.
     */
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        shadowPaint.setColor(Color.WHITE);
        // The shadow is offset one dp downward in a light translucent colour.
        shadowPaint.setShadowLayer(radius, 0, density, 0x33000000);
        // A software layer makes the paint's shadow layer render on hardware-accelerated screens.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; this makes it run.
        setWillNotDraw(false);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            // The default padding is the blur radius plus the offset: at density 2 that is (int)
            // (8 + 2) = 10 px per side.
            int p = (int) (radius + density);
            setPadding(p, p, p, p);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        super.onDraw(canvas);
    }
}
