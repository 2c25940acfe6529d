/*
 * Static pass-throughs that draw nine-patches, bitmaps, lines and paths onto a given Canvas,
 * adding only a Rect built from four edges and an optional dash effect set on the caller's Paint.
 * Each method draws at once with the arguments as given and keeps no state of its own.
 */
package com.jallera.meldarix.widget.decoration;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Helper class that acts as an abstraction layer over {@link Canvas}.
 */
public final class CanvasHelper {

    public static void drawNinePatch(Canvas canvas, android.graphics.NinePatch ninePatch, Rect dst) {
        ninePatch.draw(canvas, dst);
    }

    public static void drawNinePatchBounds(Canvas canvas, android.graphics.NinePatch ninePatch, int left, int top, int right, int bottom) {
        // Allocates a new Rect on every call from the four edge coordinates, then draws the same
        // way drawNinePatch does.
        Rect dst = new Rect(left, top, right, bottom);
        ninePatch.draw(canvas, dst);
    }

    public static void drawBitmapAt(Canvas canvas, android.graphics.Bitmap bitmap, android.graphics.Paint paint, int left, int top) {
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    /**
     * Passes 0 for both dash arguments, so the path-effect branch in drawDashedLine is skipped
     * for plain lines.
     */
    public static void drawLine(Canvas canvas, Paint linePaint, int x, int y, int stopX, int stopY) {
        drawDashedLine(canvas, linePaint, 0, 0, x, y, stopX, stopY);
    }

    public static void drawDashedLine(Canvas canvas, Paint linePaint, int dashIntervals, int dashPhase, int x, int y, int stopX, int stopY) {
        // The dash effect is only installed when either value is nonzero, and it is set on
        // linePaint itself, so it stays on that Paint for later draws with it.
        if (dashIntervals != 0 || dashPhase != 0) {
            // The leading zero-length on/off pair adds nothing, so segments are dashIntervals long
            // with gaps as long as the current stroke width; set the stroke width before calling.
            linePaint.setPathEffect(new DashPathEffect(new float[]{0, 0, dashIntervals, linePaint.getStrokeWidth()}, dashPhase));
        }

        canvas.drawLine(x, y, stopX, stopY, linePaint);
    }

    public static void drawPath(Canvas canvas, Paint outlinePaint, Path path) {
        canvas.drawPath(path, outlinePaint);
    }
}
