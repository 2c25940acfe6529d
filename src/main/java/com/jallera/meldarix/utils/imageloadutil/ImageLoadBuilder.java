/*
 * Start creates a builder for a view and a URL, chained setters fill in optional settings, and
 * build() passes everything on by constructing ImageLoadFresco with this builder. The fields are
 * package-private so code in the same package can read them without getters.
 */
package com.jallera.meldarix.utils.imageloadutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import java.lang.ref.WeakReference;

/**
 * Settings of one Fresco image load; build() hands them to ImageLoadFresco.
 */
public class ImageLoadBuilder {

    public interface FrescoBitmapCallBack {
        void frescoBitmap(Bitmap bitmap);
    }

    Context mContext;
    /**
     * Held weakly so that a pending load does not keep the view, and through it its context,
     * alive. It can read null by the time the load finishes.
     */
    WeakReference<SimpleDraweeView> simpleDraweeViewWeakReference;
    String mUrl;
    String mUrlLow;
    ResizeOptions mResizeOptions;
    ControllerListener mControllerListener;
    BaseBitmapDataSubscriber mBitmapDataSubscriber;
    /**
     * Center-crop unless changed; the other settings start as null, false or 0.
     */
    ScalingUtils.ScaleType mActualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    Drawable mPlaceHolderImage;
    Drawable mProgressBarImage;
    Drawable mRetryImage;
    Drawable mFailureImage;
    Drawable mBackgroundImage;
    boolean mIsCircle;
    boolean mIsBorder;
    boolean mIsRadius;
    float mRadius;

    private ImageLoadBuilder(Context context, SimpleDraweeView view, String url) {
        mContext = context;
        simpleDraweeViewWeakReference = new WeakReference<>(view);
        mUrl = url;
    }

    /**
     * The only way to obtain a builder, because the constructor is private.
     */
    public static ImageLoadBuilder Start(Context context, SimpleDraweeView view, String url) {
        return new ImageLoadBuilder(context, view, url);
    }

    /** Also receives the decoded bitmap. */
    public ImageLoadBuilder setBitmapDataSubscriber(BaseBitmapDataSubscriber subscriber) {
        mBitmapDataSubscriber = subscriber;
        return this;
    }

    public void build() {
        // The new ImageLoadFresco is not kept here; everything it needs reaches it through this
        // builder.
        new ImageLoadFresco(this);
    }
}
