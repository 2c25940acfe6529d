/*
 * Pull-to-refresh header that plays a bird animation. On construction it reads an optional style
 * attribute, inflates its layout into itself and builds two endlessly repeating 600 ms animators.
 * onRefreshBegin starts the scrolling image and both animators together and sets state to 1.
 * onRefreshComplete sets state back to 0 and stops only the scrolling image, while onReset stops
 * the scrolling image and cancels both animators. Its other callbacks do nothing.
 */
package com.zalrinex.extra.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallera.meldarix.AppResources;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.widget.scrollingimageview.ScrollingImageView;
import com.zalrinex.ZalriNex;
import com.zalrinex.c.c_2;
import com.zalrinex.extra.IRefreshView;

public class BirdHeader extends RelativeLayout implements IRefreshView {

    private String tag = BirdHeader.class.getSimpleName();

    /**
     * Set to 1 by onRefreshBegin and to 0 by onRefreshComplete; the public setter lets other code
     * overwrite it without starting or stopping any animation.
     */
    private int state=0;
    private ScrollingImageView scrollingImageView;
    private ValueAnimator bounceAnimator;
    private ValueAnimator scaleAnimator;
    private TranslateAnimation translateAnimation;
    private ScaleAnimation scaleAnimation;
    private View linBottom;
    private ImageView shadowView;
    private int screenWidth;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public BirdHeader(Context context) {
        this(context, null);
    }

    public BirdHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Filled from index 0 of the IRefreshView styleable when attributes are given; stays 0 when
     * the header is built from code.
     */
    protected int style = 0;

    @Override
    public int getStyle() {
        return style;
    }

    public BirdHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.IRefreshView, 0, 0);
            // getInt keeps the current value 0 when the attribute is absent from the XML.
            style = a.getInt(0, style);
            // The TypedArray must be recycled once read, and no values are taken from it after
            // this.
            a.recycle();
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        // Passing this as root attaches the inflated views directly to this layout, so the
        // returned view is the header itself and the lookups below search its children.
        View birdHead=LayoutInflater.from(getContext()).inflate(R.layout.bird_header,this);
        scrollingImageView = (ScrollingImageView) birdHead.findViewById(R.id.scrollingImageView);
        linBottom = birdHead.findViewById(R.id.lin_bottom);
        shadowView = (ImageView) birdHead.findViewById(R.id.iv_touying);

        // moves the bottom view up and down while refreshing
        bounceAnimator= ValueAnimator.ofFloat(90,120,90);
        // One 600 ms cycle goes 90, 120, 90, so the bottom view starts and ends each cycle at the
        // same Y and the repeat shows no jump.
        bounceAnimator.setDuration(600);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setInterpolator(new DecelerateInterpolator());
        bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float results=(float) valueAnimator.getAnimatedValue();
                // setY takes raw pixels in the parent's coordinates, so the view moves between Y
                // 90 and 120 px whatever the screen density.
                linBottom.setY(results);
            }
        });
        // scales the shadow along with the bounce
        scaleAnimator=ValueAnimator.ofFloat(0.5f,1.0f,0.5f);
        // Same 600 ms and same out-and-back shape as the bounce; because both start in the same
        // call, the shadow is largest (1.0) when the bottom view is lowest (Y 120) and half size
        // at Y 90.
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float results=(float) valueAnimator.getAnimatedValue();
                shadowView.setScaleY(results);
                shadowView.setScaleX(results);
            }
        });
        scaleAnimator.setDuration(600);
    }


    @Override
    public void onReset(ZalriNex frame) {
        LogUtils.show(tag,"onReset");
        // Cancelling leaves the bottom view and shadow at whatever Y and scale the last update
        // set.
        scrollingImageView.stop();
        bounceAnimator.cancel();
        scaleAnimator.cancel();
    }

    @Override
    public void a(ZalriNex frame, byte status, c_2 ptrIndicator) {

    }

    @Override
    public void a(ZalriNex frame, c_2 ptrIndicator) {

    }

    @Override
    public void b(ZalriNex frame) {

    }

    @Override
    public void onRefreshBegin(ZalriNex frame, c_2 ptrIndicator) {
        LogUtils.show(tag,"onRefreshBegin---动画");
        state=1;
        scrollingImageView.start();
        bounceAnimator.start();
        scaleAnimator.start();

    }

    @Override
    public void onRefreshComplete(ZalriNex frame, boolean isSuccess) {
        LogUtils.show(tag,"onRefreshComplete");
        state=0;
        // Only the scrolling image stops here; the bounce and shadow animators keep repeating
        // until onReset cancels them.
        scrollingImageView.stop();
    }

    @Override
    public int getCustomHeight() {
        // Fixed height of 250, independent of screenWidth and of the inflated layout.
        return 250;
    }

    @Override
    public int getType() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
