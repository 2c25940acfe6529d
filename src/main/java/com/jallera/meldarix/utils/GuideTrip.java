/*
 * Shows a one-time, three-step overlay guide on top of an Activity, pointing at three
 * caller-supplied views. Builder.create returns null and reports onDismiss(false) when the "Trip"
 * flag read through SPUtils is already true; otherwise the constructor waits for view1's first
 * global layout, then init inflates popup_guide_trip, binds it through ViewHolder, and show
 * attaches this layout to the window's decor view. A second one-shot layout callback measures the
 * three targets and moves each hint panel onto its target. Each tap on the root advances state
 * until hide fades the overlay out, saves the flag and reports onDismiss(true).
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GuideTrip extends RelativeLayout implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    private String TAG = GuideTrip.class.getSimpleName();
    /**
     * Set by the first onGlobalLayout call so that measuring and placing the panels happen once
     * even if the callback fires again.
     */
    private boolean isMearsured;//是否测量过
    /**
     * Scratch array reused by every getViewCenter call; its contents hold only until the next
     * call.
     */
    private int[] location = new int[2];
    /**
     * Window coordinates of the centres of view1, view2 and view3, filled in onGlobalLayout and
     * used as anchors for the add, menu and detail panels respectively.
     */
    private int[] center1 = new int[2];
    private int[] center2 = new int[2];
    private int[] center3 = new int[2];
    private View view1;
    private View view2;
    private View view3;
    private Context mContext;
    private View view;
    private ViewHolder viewHolder;
    private Paint paint;
    /**
     * Holds the views of popup_guide_trip; ButterKnife.bind assigns its fields through
     * GuideTrip$ViewHolder_ViewBinding, so each of these ids must exist in that layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.lin_add)
        LinearLayout linAdd;
        @BindView(R.id.iv_list)
        ImageView ivList;
        @BindView(R.id.lin_menu)
        LinearLayout linMenu;
        @BindView(R.id.iv_detail)
        ImageView ivDetail;
        @BindView(R.id.lin_detail)
        LinearLayout linDetail;
        @BindView(R.id.tv_know)
        TextView tvKnow;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Guards the view1 layout callback in the Builder constructor so init, and with it inflating
     * and attaching to the window, runs at most once.
     */
    private boolean isSrcMearuesd = false;

    /**
     * Leaves every field null and registers no listeners, so an instance made this way never shows
     * a guide.
     */
    private GuideTrip(Context context) {
        super(context);
    }

    private GuideTrip(Builder builder) {
        super(builder.context);
        this.mContext = builder.context;
        this.view1 = builder.view1;
        this.view2 = builder.view2;
        this.view3 = builder.view3;
        this.onGuideDismiss= builder.onGuideDismiss;
        // With any of the three targets missing, no listener is added, so init never runs and
        // nothing is shown, although create still returns this object.
        if (this.view1 == null || this.view2==null||this.view3==null) {
            LogUtils.show(TAG, "GuideTrip= " + this.view1 + "," + this.view2 + "," + this.view3);
            return;
        }
        // Waiting for view1's first global layout means its size and window position are known
        // before init runs; init then also snapshots view3 through getBit.
        view1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isSrcMearuesd) {
                    return;
                }
                isSrcMearuesd = true;
                view1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                init();
            }
        });
    }

    private void init() {
        // The paint must exist before getBit, which draws with it.
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        view=LayoutInflater.from(getContext()).inflate(R.layout.popup_guide_trip,null);
        viewHolder=new ViewHolder(view);
        // The detail icon shows a snapshot of view3 squeezed to half its width.
        viewHolder.ivDetail.setImageBitmap(getBit());
        show(view);
    }

    /**
     * mContext must be an Activity, since the decor-view cast below goes through its window.
     */
    private void show(View view) {
        LogUtils.show(TAG, "context= " + mContext + "  view1= " + view1);
        if (view1 == null || mContext == null) {
            return;
        }
        // Measurement waits until the inflated view has been laid out inside this overlay, which
        // can only happen after the two addView calls below.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        viewHolder.rootView.setOnClickListener(this);
        // Step 1 shows only the add panel; the others are INVISIBLE rather than GONE, so they keep
        // their size for onGlobalLayout to read.
        viewHolder.linAdd.setVisibility(VISIBLE);
        viewHolder.linDetail.setVisibility(INVISIBLE);
        viewHolder.linMenu.setVisibility(INVISIBLE);
        viewHolder.tvKnow.setVisibility(INVISIBLE);
        ((FrameLayout) (((Activity) mContext).getWindow().getDecorView())).addView(this);
        // The guide layout is sized to the screen width and height ScreenUtils returns for
        // mContext, not to this parent.
        addView(view, ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));
        LogUtils.show(TAG, "show成功= ");
    }

    /**
     * Fades the inflated guide from alpha 1 to 0 over 500 ms; only when the fade ends is this
     * overlay removed from the decor view, the "Trip" flag saved as true, which Builder.create
     * checks before showing again, and onDismiss(true) called.
     */
    public void hide() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                view.setAlpha(v);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((FrameLayout) (((Activity) mContext).getWindow().getDecorView())).removeView(GuideTrip.this);
                SPUtils.updateOrSaveBoolean("Trip",true);
                if(onGuideDismiss!=null){
                    onGuideDismiss.onDismiss(true);
                }
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private OnGuideDismiss onGuideDismiss;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only taps on root_view advance the guide: state 1 moves to the detail panel, 2 to the
        // menu panel plus tvKnow, and 3 to state 4 and hide. Taps in state 4 match no case and do
        // nothing, so a second hide is not started.
        if (view.getId() == R.id.root_view) {
            switch (state) {
                case 1:
                    state = 2;
                    viewHolder.linAdd.setVisibility(INVISIBLE);
                    viewHolder.linDetail.setVisibility(VISIBLE);
                    viewHolder.linMenu.setVisibility(INVISIBLE);
                    viewHolder.tvKnow.setVisibility(INVISIBLE);
                    // Slides linDetail up from the bottom of the screen to the spot setXY gave it.
                    startAnim(viewHolder.linDetail);
                    break;
                case 2:
                    state = 3;
                    viewHolder.linAdd.setVisibility(INVISIBLE);
                    viewHolder.linDetail.setVisibility(INVISIBLE);
                    viewHolder.linMenu.setVisibility(VISIBLE);
                    viewHolder.tvKnow.setVisibility(VISIBLE);
                    startAnim(viewHolder.linMenu);
                    // tvKnow gets the scale_anim view animation instead of the slide.
                    startAlphaAnim(viewHolder.tvKnow);
                    break;
                case 3:
                    state = 4;
                    hide();
                    break;
            }
        }
    }

    /**
     * Runs after the inflated guide is laid out, since setXY needs the ViewHolder icons' sizes and
     * positions.
     */
    @Override
    public void onGlobalLayout() {
        if (isMearsured) {
            return;
        }
        isMearsured = true;
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        getViewCenter(center1, view1);
        getViewCenter(center2, view2);
        getViewCenter(center3, view3);
        // view1 anchors the add panel, view2 the menu panel and view3 the detail panel, whose icon
        // holds the view3 snapshot.
        setXY(viewHolder.linAdd, viewHolder.ivAdd, center1);
        setXY(viewHolder.linMenu, viewHolder.ivList, center2);
        setXY(viewHolder.linDetail, viewHolder.ivDetail, center3);
        // Slides the whole guide in from the bottom; view here is the inflated field.
        startAnim(view);
    }

    /**
     * Guide step: 1 add, 2 detail, 3 menu, 4 dismissing; changed only by onClick.
     */
    private int state = 1;

    /**
     * Animates the view's Y from the screen height to the Y it has when the animator is built,
     * over 500 ms, so the view rises into place. The end point is read once, so a setY made during
     * the animation is overwritten until it finishes.
     */
    private void startAnim(final View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(ScreenUtils.getScreenHeight(mContext), view.getY());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                view.setY(v);
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    private void startAlphaAnim(final View view) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_anim);
        animation.setDuration(500);
        view.startAnimation(animation);
    }
    /**
     * Captures view3's drawing cache and redraws it into a bitmap of half the width and full
     * height; the source rect covers the whole cache but the destination only half, so the image
     * is squeezed horizontally. A 200x80 cache gives a 100x80 result. The cache is switched off
     * again before returning.
     */
    public Bitmap getBit(){
        view3.setDrawingCacheEnabled(true);
        //拿到bitmap
        Bitmap bitmap1=view3.getDrawingCache();
        Bitmap bitmap=Bitmap.createBitmap(bitmap1.getWidth()/2,bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = bitmap1.getWidth()/2;
        int height =bitmap1.getHeight();
        Rect rect = new Rect(0,0,width,height);
        Rect rectF=new Rect(0,0,bitmap1.getWidth(),bitmap1.getHeight());
        canvas.drawBitmap(bitmap1,rectF,rect,paint);
        view3.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Stores in point the window coordinates of the view's centre using integer halves; a view at
     * (100, 300) sized 41x20 gives (120, 310).
     */
    private void getViewCenter(int[] point, View view) {
        view.getLocationInWindow(location);
        point[0] = location[0] + view.getWidth() / 2;
        point[1] = location[1] + view.getHeight() / 2;
    }

    /**
     * Places lin at center1 minus the centre of view within view's parent, so when lin is that
     * parent the icon's centre lands on center1. An icon at (20, 10) sized 40x40 and center1 (300,
     * 800) put lin at (260, 770).
     */
    private void setXY(View lin, View view, int[] center1) {
        int w = view.getWidth();
        int h = view.getHeight();
        float x = view.getX();
        float y = view.getY();
        //(center1[0]-(x+w*1.0f/2))----------（start）已经布局在屏幕左边了，那么布局的x就是起始地点
        lin.setX(center1[0] - (x + w * 1.0f / 2));
        //(center1[1]-(y+h*1.0f/2))----------（start）
        lin.setY(center1[1] - (y + h * 1.0f / 2));
    }
    /**
     * Collects the three targets and the dismiss listener; create must come last, since only it
     * takes the context and checks the "Trip" flag.
     */
    public static class Builder{
        private View view1;
        private View view2;
        private View view3;
        private Context context;
        private OnGuideDismiss onGuideDismiss;
        public Builder setView1(View view1) {
            this.view1 = view1;
            return this;
        }

        public Builder setView2(View view2) {
            this.view2 = view2;
            return this;
        }

        public Builder setView3(View view3) {
            this.view3 = view3;
            return this;
        }

        public Builder setListener(OnGuideDismiss onGuideDismiss){
            this.onGuideDismiss=onGuideDismiss;
            return this;
        }

        public GuideTrip create(Context context) {
            // When the flag is already true no overlay is built: the listener, if any, gets
            // onDismiss(false) at once and create returns null, so callers must check for null.
            if(SPUtils.findBoolean("Trip",false)){
                if(onGuideDismiss!=null) {
                    onGuideDismiss.onDismiss(false);
                }
                return null;
            }
            this.context = context;
            return new GuideTrip(this);
        }
    }

    /**
     * isShow is true when the guide was shown and faded out, false when create skipped it.
     */
    public interface OnGuideDismiss{
        void onDismiss(boolean isShow);
    }
}
