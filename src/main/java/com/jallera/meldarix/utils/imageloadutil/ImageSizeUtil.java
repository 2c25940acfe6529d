package com.jallera.meldarix.utils.imageloadutil;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes for decoding images no larger than the view that shows them.
 */
public class ImageSizeUtil {

    public static class ImageSize {
        public int width;
        public int height;
    }

    /** The view's size: measured, else its layout size, else its max size, else the screen's. */
    public static ImageSize getImageViewSize(ImageView imageView) {
        ImageSize size = new ImageSize();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        size.width = pick(imageView.getWidth(), lp == null ? 0 : lp.width, imageView.getMaxWidth(),
                imageView.getResources().getDisplayMetrics().widthPixels);
        size.height = pick(imageView.getHeight(), lp == null ? 0 : lp.height, imageView.getMaxHeight(),
                imageView.getResources().getDisplayMetrics().heightPixels);
        return size;
    }

    private static int pick(int measured, int layout, int max, int screen) {
        if (measured > 0) {
            return measured;
        }
        if (layout > 0) {
            return layout;
        }
        return max > 0 && max < Integer.MAX_VALUE ? max : screen;
    }

    /** The power-of-two sample size that keeps the decoded image at least reqWidth x reqHeight. */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth
                && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
