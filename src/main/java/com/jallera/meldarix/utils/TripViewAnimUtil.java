/*
 * Runs a split-screen transition over a ViewPager using two ImageViews. getBit snapshots the
 * pager's drawing cache and copies its left or right half into a new bitmap. showMap puts the
 * halves in the two image views and slides them apart by half the screen width, then builds a
 * GuideTripMap for the bus view. showViewPager slides the halves back together and, when done,
 * makes the pager visible and hides the image views. Each run cancels the previous left and right
 * animators only if they are still running.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public class TripViewAnimUtil {

    private String TAG =TripViewAnimUtil.class.getSimpleName() ;
    private ImageView ivLeft;
    private ImageView ivRight;
    private Context mContext;
    /**
     * The screen width is read once in the constructor and sets how far the halves travel.
     */
    private int width;
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;
    private ViewPager viewPager;
    private Paint paint;
    /**
     * Set only by the five-argument constructor; with the four-argument one it stays null when
     * passed to the guide builder.
     */
    private View iv_bus;
    public TripViewAnimUtil(Context context,ImageView left, ImageView right, ViewPager viewPager){
        this.ivLeft = left;
        this.ivRight = right;
        this.mContext =context;
        this.viewPager = viewPager;
        paint= new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        width = ScreenUtils.getScreenWidth(mContext);
    }


    public TripViewAnimUtil(Context context,ImageView left, ImageView right,View iv_bus, ViewPager viewPager){
        this.ivLeft = left;
        this.ivRight = right;
        this.mContext =context;
        this.viewPager = viewPager;
        paint= new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        width = ScreenUtils.getScreenWidth(mContext);
        this.iv_bus = iv_bus;
    }


    public void showMap(){
        // Both halves come from a fresh snapshot of the pager taken before the image views become
        // visible.
        ivLeft.setImageBitmap(getBit(0));
        ivRight.setImageBitmap(getBit(1));


        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);



        // Only running animators are cancelled; finished ones are simply replaced below.
        if (leftAnimator!=null &&leftAnimator.isRunning()){
            leftAnimator.cancel();
            leftAnimator = null;
        }
        if (rightAnimator!=null &&rightAnimator.isRunning()){
            rightAnimator.cancel();
            rightAnimator = null;
        }
        // For a 1080 px screen, the left half moves from 0 to -540 and the right half from 0 to
        // 540 over 500 ms, slowing toward the end.
        leftAnimator = ObjectAnimator.ofFloat(ivLeft, View.TRANSLATION_X, 0, -width / 2);
        rightAnimator = ObjectAnimator.ofFloat(ivRight, View.TRANSLATION_X, 0, width / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(leftAnimator, rightAnimator);


        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The guide is built only after both halves have finished moving apart.
                super.onAnimationEnd(animation);
                //设置引导界面

                new GuideTripMap.Builder().setView1(iv_bus).create(mContext);
            }
        });

        animatorSet.start();



    }


    /**
     * An i of 0 copies the left half and any other value copies the right half, into a bitmap half
     * the snapshot's width. For a 1080x1920 cache, the result is 540x1920, and i=1 reads x from
     * 540 to 1080. With an odd width of 1081, the right source is 541 px wide, so it is scaled
     * slightly into the 540 px target.
     */
    public Bitmap getBit(int i){

        viewPager.setDrawingCacheEnabled(true);
        Bitmap zoom = viewPager.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(zoom.getWidth()/2,zoom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect dst = new Rect(0,0,zoom.getWidth()/2,zoom.getHeight());
        //src是矩形窗，dst是绘制目标矩形窗，如果小则不拉伸，如果大则会拉伸
        canvas.drawBitmap(zoom,i==0? new Rect(0,0,zoom.getWidth()/2,zoom.getHeight()):new Rect(zoom.getWidth()/2,0,zoom.getWidth(),zoom.getHeight()), dst, paint);
        // The cache is turned off only after the half has been drawn into the new bitmap.
        viewPager.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void showViewPager(){
        ivLeft.setImageBitmap(getBit(0));
        ivRight.setImageBitmap(getBit(1));

        if (leftAnimator!=null &&leftAnimator.isRunning()){
            leftAnimator.cancel();
            leftAnimator = null;
        }
        if (rightAnimator!=null &&rightAnimator.isRunning()){
            rightAnimator.cancel();
            rightAnimator = null;
        }
        // The reverse of showMap: the halves move from their split offsets back to 0.
        leftAnimator = ObjectAnimator.ofFloat(ivLeft, View.TRANSLATION_X,  -width / 2,0);
        rightAnimator = ObjectAnimator.ofFloat(ivRight, View.TRANSLATION_X,  width / 2,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
               // The pager is shown and the halves are hidden only when the slide completes; they
               // stay on top until then.
               viewPager.setVisibility(View.VISIBLE);
               ivLeft.setVisibility(View.GONE);
               ivRight.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(leftAnimator,rightAnimator);//将两个动画拼一起
        animatorSet.start();
    }
}
