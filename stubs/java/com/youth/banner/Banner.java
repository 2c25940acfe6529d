// Stand-in for Banner (com.youth.banner): a carousel of images that turns to the next page every few seconds.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each image as a centre-cropped page of a ViewPager and, while autoplay is on and more than
 * one image is set, moves one page every 2000 ms. Unlike the Banner library, this stub draws no
 * page indicator and keeps turning pages while touched. It does not loop seamlessly: after the
 * last page it slides back to the first.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MILLIS = 2000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the images, each handed to the image loader. */
    public Banner b(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** Sets the loader that makes and fills the page views. */
    public Banner a(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** Sets whether the pages turn by themselves. */
    public Banner a(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        removeCallbacks(turnPage);
        if (autoPlay && viewPager.getAdapter() != null) {
            postDelayed(turnPage, DELAY_MILLIS);
        }
        return this;
    }

    public Banner a(OnBannerListener onBannerListener) {
        listener = onBannerListener;
        return this;
    }

    /** Shows the images and starts turning the pages. */
    public Banner a() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = imageLoader.createImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return a(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
