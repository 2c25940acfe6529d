package com.jallera.meldarix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jallera.meldarix.utils.imageloadutil.ImageSizeUtil;

/**
 * Crops covers to the banner ratios and decodes image bytes at a size that fits a view.
 */
public class BitmapUtils {

    /** Centre crop to 2.2:1. */
    public static Bitmap getTwoTwoAndOneBitmap(Bitmap bitmap) {
        return cropToRatio(bitmap, 2.2f);
    }

    /** Centre crop to 2:1. */
    public static Bitmap getTwoOneBitmap(Bitmap bitmap) {
        return cropToRatio(bitmap, 2f);
    }

    private static Bitmap cropToRatio(Bitmap bitmap, float ratio) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int targetH = Math.min(h, Math.round(w / ratio));
        int targetW = Math.min(w, Math.round(targetH * ratio));
        return Bitmap.createBitmap(bitmap, (w - targetW) / 2, (h - targetH) / 2, targetW, targetH);
    }

    /** Decodes the bytes, subsampled to about the width and height asked for. */
    public static Bitmap getBitmapByteData(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, width, height);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
