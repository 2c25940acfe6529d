/*
 * Shows a full-screen popup menu that puts a blurred screenshot of the current activity behind two
 * labelled buttons and sends their taps to other screens. showMoreWindow builds everything: it
 * inflates the layout, blurs a capture from takeScreenShot into the background image, labels the
 * buttons through setButtonText and slides the menu children in with showAnimation. onClick then
 * picks a destination from the tapped view's id combined with the type given to the constructor.
 * For web pages it looks up a URL in the intro list. Tapping the backdrop or the close icon runs
 * closeAnimation, which slides the children out and schedules dismiss from the child whose id is
 * rl_btn_two.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.ui.activitys.CityNewsActivity;
import com.jallera.meldarix.ui.activitys.GovernmentEmailActivity;
import com.jallera.meldarix.ui.activitys.HomeH5Activity;
import com.jallera.meldarix.ui.bean.IntroBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxActivityTool;

import jp.wasabeef.blurry.Blurry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoreWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The activity does the inflating, resource lookups, screen capture and activity launches, so
     * it must still be alive while the window is showing.
     */
    private Activity mContext;
    private RelativeLayout contentView;
    ImageView buttonOne, buttonTwo, iv_img;
    TextView tvOne, tvTwo;
    ImageView ivClose;
    private LinearLayout ll_menu;
    private View rootView;
    /**
     * Only the values 1, 2 and 3 have labels in setButtonText and destinations in onClick. Any
     * other value leaves the layout's default labels, and taps on the two buttons then do nothing.
     */
    private int type;
    /**
     * Searched by IntroBean type code in onClick when type is 1, and for the second button when
     * type is 3. It must be non-null in those cases, because the for-each loop would throw on
     * null.
     */
    private List<IntroBean> introList;

    /**
     * Only stores its arguments. No view exists until showMoreWindow runs, so that method must be
     * called before any click can reach onClick.
     */
    public MoreWindow(Activity context, int type, List<IntroBean> introList) {
        mContext = context;
        this.type = type;
        this.introList = introList;
    }

    /**
     * Each call inflates a fresh layout and replaces the content view, so every field that holds a
     * view points at the newest layout.
     */
    public void showMoreWindow(View parent) {
        rootView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_publish, null);

        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;

        //截图在popwindow下面
        iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
        // The window is sized to the full display width and height, so the blurred capture covers
        // the whole screen behind the menu.
        setContentView(rootView);
        setWidth(width);
        setHeight(height);
        // The capture is taken before the popup is shown, so it holds only the activity's own
        // content.
        Bitmap bitmap = takeScreenShot(mContext);
        // Blurry scales the bitmap down by a factor of 8, blurs it with radius 10 off the main
        // thread, and then sets the result into iv_img.
        Blurry.with(mContext).radius(10).sampling(8).async().from(bitmap).into(iv_img);
        // The lambda reads ll_menu only when the backdrop is clicked, so it does not matter that
        // the field is assigned two lines later.
        rootView.setOnClickListener(v -> closeAnimation(ll_menu));
        contentView = (RelativeLayout) rootView.findViewById(R.id.contentView);
        ll_menu = (LinearLayout) rootView.findViewById(R.id.ll_menu);
        buttonOne = (ImageView) rootView.findViewById(R.id.btn_one);
        buttonTwo = (ImageView) rootView.findViewById(R.id.btn_two);
        tvOne = (TextView) rootView.findViewById(R.id.tv_one);
        tvTwo = (TextView) rootView.findViewById(R.id.tv_two);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);

        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Called only after all the button and label views have been looked up, because
        // setButtonText writes to them.
        setButtonText(type);
        showAnimation(ll_menu);

        // Making the window focusable while blocking outside touches keeps input inside the popup
        // until closeAnimation dismisses it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.translucence_with_white));
        update();
        if (!(this instanceof PopupWindow)) {
            showAtLocation(parent, Gravity.TOP, 0, 0);
        } else {
            // Shows the window at the top of the parent's window with no offset. The call goes
            // through the VdsAgent wrapper.
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Each child also gets this class as its click listener. onClick acts only on the ids btn_one,
     * btn_two and iv_close, so taps on other children fall through.
     */
    private void showAnimation(ViewGroup layout) {
        for (int i=0;i<layout.getChildCount();i++) {
            final View child = layout.getChildAt(i);
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            // Staggers the children by 100 ms each: the first child starts at 0 ms, the second at
            // 100 ms, the third at 200 ms. The result is observed on the main thread because views
            // and animators must be touched there.
            Observable.timer(100 * i, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            child.setVisibility(View.VISIBLE);
                            // Slides each child from 600 px below its laid-out position up to it
                            // over 300 ms, using KickBackAnimator as the evaluator.
                            ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                            fadeAnim.setDuration(300);
                            KickBackAnimator kickAnimator = new KickBackAnimator();
                            kickAnimator.setDuration(150);
                            fadeAnim.setEvaluator(kickAnimator);
                            fadeAnim.start();
                        }
                    });
        }
    }

    private void closeAnimation(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // Runs in reverse order with an 80 ms step. With three children, i=2 starts at 0 ms,
            // i=1 at 80 ms and i=0 at 160 ms.
            Observable.timer((layout.getChildCount() - i - 1) * 80, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            child.setVisibility(View.VISIBLE);
                            // Each child moves from its resting place to 600 px above it over 400
                            // ms.
                            ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, -600);
                            fadeAnim.setDuration(400);
                            KickBackAnimator kickAnimator = new KickBackAnimator();
                            kickAnimator.setDuration(200);
                            fadeAnim.setEvaluator(kickAnimator);
                            fadeAnim.start();
                            fadeAnim.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Hiding the child at the end keeps it off screen if the
                                    // window stays open, for example when no rl_btn_two child
                                    // exists.
                                    child.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }
                    });

            // The dismiss is scheduled only from the child with id rl_btn_two. If ll_menu has no
            // such child, the window is never dismissed here.
            if (child.getId() == R.id.rl_btn_two) {
                // The delay is (count - i) * 30 + 80 ms. With three children and rl_btn_two at
                // i=1, dismiss runs after 2*30+80 = 140 ms.
                Observable.timer((layout.getChildCount() - i) * 30 + 80, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.immediate())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                dismiss();
                            }
                        });
            }
        }
    }

    /**
     * 根据类型设置两个按钮的文字和图标
     *
     * @param type
     */

    private void setButtonText(int type) {

        // Each case sets labels and icons that must match the destinations onClick picks for the
        // same type value.
        switch (type) {
            case 1:
                tvOne.setText(mContext.getResources().getString(R.string.history));
                tvTwo.setText(mContext.getResources().getString(R.string.today));
                buttonOne.setBackgroundResource(R.mipmap.lishi);
                buttonTwo.setBackgroundResource(R.mipmap.jintian);
                break;
            case 2:
                tvOne.setText(mContext.getResources().getString(R.string.new_zhengce));
                tvTwo.setText(mContext.getResources().getString(R.string.point_news));
                buttonOne.setBackgroundResource(R.mipmap.zuixinzhengce);
                buttonTwo.setBackgroundResource(R.mipmap.jdkb);
                break;
            case 3:
                tvOne.setText(mContext.getResources().getString(R.string.government_email));
                tvTwo.setText(mContext.getResources().getString(R.string.contact_us));
                buttonOne.setBackgroundResource(R.mipmap.email);
                buttonTwo.setBackgroundResource(R.mipmap.contact);
                break;
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tap is reported to the analytics agent before the normal dispatch.
        VdsAgent.onClick(this, v);
        Bundle bundle;
        switch (v.getId()){
            case R.id.btn_one:
                switch (type) {
                    case 1:
                        bundle = new Bundle();
                        // If several entries have type "G", the last match wins. If none match,
                        // the bundle stays empty and HomeH5Activity is still launched.
                        for (IntroBean introBean : introList) {
                            if ("G".equals(introBean.getType())) {
                                bundle.putString("url", CONTACT.NetWork.API_RES_URL+introBean.getResourcePath());
                                bundle.putString("title", introBean.getTitle());
                            }
                        }
                        RxActivityTool.skipActivity(mContext, HomeH5Activity.class, bundle);
                        break;

                    case 2:
                        Intent intent = new Intent(mContext, CityNewsActivity.class);
                        // The "type" extra tells CityNewsActivity which listing to open: "Z" here
                        // and "K" for the second button.
                        intent.putExtra("type","Z");
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        RxActivityTool.skipActivity(mContext,GovernmentEmailActivity.class);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_two:
                switch (type) {
                    case 1:
                        bundle = new Bundle();
                        for (IntroBean introBean : introList) {
                            if ("D".equals(introBean.getType())) {
                                bundle.putString("url", CONTACT.NetWork.API_RES_URL+introBean.getResourcePath());
                                bundle.putString("title", introBean.getTitle());
                            }
                        }
                        RxActivityTool.skipActivity(mContext, HomeH5Activity.class, bundle);
                        break;

                    case 2:
                        Intent intent = new Intent(mContext, CityNewsActivity.class);
                        intent.putExtra("type","K");
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        bundle = new Bundle();
                        for (IntroBean introBean : introList) {
                            if ("L".equals(introBean.getType())) {
                                bundle.putString("url", CONTACT.NetWork.API_RES_URL+introBean.getResourcePath());
                                bundle.putString("title", introBean.getTitle());
                            }
                        }
                        RxActivityTool.skipActivity(mContext, HomeH5Activity.class, bundle);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.iv_close:
                // Checking isShowing means a tap that arrives after the window is gone does not
                // run the close animation again.
                if (isShowing()) {
                    closeAnimation(ll_menu);
                }
                break;
        }
        }

    /**
     * 系统截屏
     *
     * @param activity
     * @return 截屏的屏幕Bitmap
     */
    public Bitmap takeScreenShot(Activity activity) {
        // Renders the activity's decor view through its drawing cache. The cache is destroyed once
        // the crop is taken.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bp = null;
        // Crops from the top-left corner to the display size. createBitmap throws
        // IllegalArgumentException if the cached image is smaller than those dimensions.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        view.destroyDrawingCache();
        return bp;

    }
    }
