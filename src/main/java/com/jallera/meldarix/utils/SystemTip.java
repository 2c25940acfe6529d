/*
 * Drives a slide-down tip banner inside a ShadowLayout. Show and hide requests arrive through
 * EventBus events tagged "netChange" or through direct calls. The banner has two modes, and
 * netMode records which one the last show used. In network mode it shows a network tip with a
 * settings link, which opens the wireless settings when clicked, and it stays until dismissed. In
 * the other mode it shows a fixed tip and hides itself after five seconds through an Rx timer,
 * which each new show cancels first. Visibility is the shared state: show acts only on a GONE
 * banner, and dismiss sets GONE only when its animation ends.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.SystemTipBean;
import com.jallera.meldarix.widget.ShadowLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SystemTip implements View.OnClickListener {
    private ShadowLayout tipLayout;
    private Context mContext;

    private String TAG = SystemTip.class.getSimpleName();
    private TextView tv_click;
    private ImageView iv_cancle_tip;
    private RelativeLayout re_tip;
    /**
     * Set by each accepted show. It decides whether a click on tv_click opens the settings screen.
     */
    private boolean netMode;
    /**
     * Holds the pending auto-dismiss from a non-network show, so that a later show can cancel it.
     */
    private Subscription tipTimer;


    /**
     * The banner starts GONE so that the first show passes its visibility check. With a null
     * layout the views stay null and show does nothing. The object is registered with EventBus in
     * every case.
     */
    public SystemTip(Context context, ShadowLayout l) {
        this.mContext = context;
        this.tipLayout = l;
        if (tipLayout != null) {
            tv_click = (TextView) tipLayout.findViewById(R.id.tv_click);
            iv_cancle_tip = (ImageView) tipLayout.findViewById(R.id.iv_cancle_tip);
            re_tip = (RelativeLayout) tipLayout.findViewById(R.id.re_tip);
            iv_cancle_tip.setOnClickListener(this);
            tv_click.setOnClickListener(this);
            tipLayout.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_cancle_tip:
                dismiss();
                break;

            case R.id.tv_click:
                if (netMode) {
                    Intent intentws = null;
                    // Above API 10 the public wireless-settings action is used. Older builds
                    // target the settings component directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intentws = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intentws = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intentws.setComponent(component);
                        intentws.setAction("android.intent.action.VIEW");
                    }
                    mContext.startActivity(intentws);
                }
                break;
        }
    }




    /**
     * 从其他页面（activity/fragment）传递信息到当前页面，来实现 显示/隐藏 提示框
     *
     * @param N_Bean 属性tag 需要和发送信息中 tag 一致
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "netChange")
    public void onMoonEvent(SystemTipBean N_Bean) {
        // Network events show the linked tip when flag is true and dismiss otherwise. A
        // non-network event always shows the timed tip, whatever flag holds.
        if (N_Bean.isNetMode()) {
            if (N_Bean.isFlag()) {
                show(true);
            } else {
                dismiss();
            }
        } else {
            show(false);
        }
    }

    /**
     * 控制显示
     */
    public void show(boolean netType) {
        // A banner that is visible, or still sliding out (it only turns GONE when the animation
        // ends), ignores the call. So a mode change cannot replace a tip that is already showing.
        if (tipLayout != null && tipLayout.getVisibility() == View.GONE) {
            if (tv_click == null || iv_cancle_tip == null) return;
            netMode = netType;
            // Cancels an earlier timer so it cannot dismiss this new tip partway through.
            if (tipTimer != null) {
                tipTimer.unsubscribe();
            }
            if (netMode) {
                String appendStr = "<font color='#666666' size='14'>" + mContext.getString(R.string.net_tip)
                        + " </font><font color='#666666' size='14'>" + mContext.getString(R.string.settings) + "</font>";
                tv_click.setText(Html.fromHtml(appendStr));
            } else {
                tv_click.setText(mContext.getString(R.string.no_city_tip));
                // The timer counts on the computation scheduler, but its callback runs on the main
                // thread because dismiss touches views.
                tipTimer = Observable.timer(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                dismiss();
                            }
                        });
            }

            tipLayout.setVisibility(View.VISIBLE);
            // Starts 100 px above its place and slides to 0 over 300 ms. Alpha is animated back to
            // 1 because dismiss leaves it at 0.
            tipLayout.setTranslationY(-100);
            tipLayout.animate().translationY(0).alpha(1.f).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tipLayout.setVisibility(View.VISIBLE);
                }
            }).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }
    }

    public void dismiss() {
        // The banner stays in the layout during the 300 ms slide-out and fade. Only the end
        // callback sets GONE, which is the state show waits for.
        if (tipLayout != null && tipLayout.getVisibility() != View.GONE) {
            tipLayout.animate().translationY(-100).alpha(0.f).setDuration(300).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tipLayout.setVisibility(View.GONE);
                }
            }).setInterpolator(new DecelerateInterpolator()).start();
        }
    }
}
