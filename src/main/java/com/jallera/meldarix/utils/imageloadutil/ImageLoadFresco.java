/*
 * Turns the options gathered in an ImageLoadBuilder into a Fresco drawee hierarchy and controller,
 * then attaches them to the target view, all inside the package-private constructor.
 * setViewPerformance fills the hierarchy builder and, for tap-to-retry, the controller builder, so
 * it runs before the controller is built. When the builder carries a subscriber, a second,
 * independent pipeline fetch of the same request delivers the decoded image to it.
 */
package com.jallera.meldarix.utils.imageloadutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoadFresco {
	private static final String TAG = "ImageLoadFresco";
	private Context	mContext;
	private SimpleDraweeView mSimpleDraweeView;

	ImageLoadFresco(final ImageLoadBuilder mImageloadBuilder) {
		super();
		this.mContext = mImageloadBuilder.mContext;
		// The view comes from a weak reference and may already be cleared; then nothing is
		// attached, though a subscriber fetch still runs.
		this.mSimpleDraweeView = mImageloadBuilder.simpleDraweeViewWeakReference.get();
		GenericDraweeHierarchyBuilder mGenericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
		ImageRequest mImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mImageloadBuilder.mUrl)).setResizeOptions(mImageloadBuilder.mResizeOptions).build();
		PipelineDraweeControllerBuilder dbuilder = Fresco.newDraweeControllerBuilder();
		// A low-resolution URL, when given, is requested alongside the main one so Fresco can show
		// it until the full image arrives.
		if (mImageloadBuilder.mUrlLow != null) {
			dbuilder.setLowResImageRequest(ImageRequest.fromUri(mImageloadBuilder.mUrlLow));
		}

		dbuilder.setImageRequest(mImageRequest);

		setViewPerformance(mImageloadBuilder, mGenericDraweeHierarchyBuilder, dbuilder);

		if (mImageloadBuilder.mControllerListener != null) {
			dbuilder.setControllerListener(mImageloadBuilder.mControllerListener);
		}

		AbstractDraweeController mAbstractDraweeController = dbuilder.build();

		if (mImageloadBuilder.mBitmapDataSubscriber != null) {
			// CallerThreadExecutor delivers results on whatever thread completes the fetch, so the
			// subscriber must not assume the main thread.
			Fresco.getImagePipeline().fetchDecodedImage(mImageRequest, mContext)
					.subscribe(mImageloadBuilder.mBitmapDataSubscriber, CallerThreadExecutor.getInstance());
		}

		if (mSimpleDraweeView != null) {
			mSimpleDraweeView.setHierarchy(mGenericDraweeHierarchyBuilder.build());
			mSimpleDraweeView.setController(mAbstractDraweeController);
		}

	}

	private void setViewPerformance(final ImageLoadBuilder mImageloadBuilder, final GenericDraweeHierarchyBuilder mGenericDraweeHierarchyBuilder, final PipelineDraweeControllerBuilder dbuilder) {
		mGenericDraweeHierarchyBuilder.setActualImageScaleType(mImageloadBuilder.mActualImageScaleType);
		// A focus point of (0, 0) keeps the top-left corner in view when the image is cropped.
		if (mImageloadBuilder.mActualImageScaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
			mGenericDraweeHierarchyBuilder.setActualImageFocusPoint(new PointF(0f, 0f));
		}

		if (mImageloadBuilder.mPlaceHolderImage != null) {
			mGenericDraweeHierarchyBuilder.setPlaceholderImage(mImageloadBuilder.mPlaceHolderImage, ScalingUtils.ScaleType.CENTER);
		}

		if (mImageloadBuilder.mProgressBarImage != null) {
			// The progress image spins one full turn every 2000 ms.
			AutoRotateDrawable mAutoRotateDrawable = new AutoRotateDrawable(mImageloadBuilder.mProgressBarImage, 2000);
			mGenericDraweeHierarchyBuilder.setProgressBarImage(mAutoRotateDrawable);
		}

		// Setting a retry image also turns on tap-to-retry in the controller builder.
		if (mImageloadBuilder.mRetryImage != null) {
			dbuilder.setTapToRetryEnabled(true);
			mGenericDraweeHierarchyBuilder.setRetryImage(mImageloadBuilder.mRetryImage);
		}

		if (mImageloadBuilder.mFailureImage != null) {
			mGenericDraweeHierarchyBuilder.setFailureImage(mImageloadBuilder.mFailureImage);
		}

		if (mImageloadBuilder.mBackgroundImage != null) {
			mGenericDraweeHierarchyBuilder.setBackground(mImageloadBuilder.mBackgroundImage);
		}

		if (mImageloadBuilder.mIsCircle) {
			if (mImageloadBuilder.mIsBorder) {
				// Circle rounding, with a white border 2.0 pixels wide when mIsBorder is set.
				mGenericDraweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle().setBorder(Color.WHITE, 2.0f));
			} else {
				mGenericDraweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
			}
		}

		// Checked after the circle, so when mIsCircle and mIsRadius are both true the corner
		// radius replaces the circle.
		if (mImageloadBuilder.mIsRadius) {
			mGenericDraweeHierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(mImageloadBuilder.mRadius));
		}
	}

}
