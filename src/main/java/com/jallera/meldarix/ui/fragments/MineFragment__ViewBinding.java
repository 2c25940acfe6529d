/*
 * Connects a MineFragment_ instance to its inflated layout. The constructor looks up each required
 * view by id and stores most of them in the fragment's fields. Clicks on eight views go through
 * debouncing listeners to the fragment's handler methods. The binder keeps its own references to
 * those eight views so that unbind can detach their listeners. The order is construction first,
 * then a single unbind, after which the fragment's view fields are null.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment__ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as its guard against being
     * called twice.
     */
    private MineFragment_ target;
    /**
     * Each of these eight clickable views is held only so unbind can remove its listener. The
     * about us, version info and audio record views have no fragment field, so these are the
     * binder's only references to them.
     */
    private View relayDownView;
    private View relayLangView;
    private View relayClaimerView;
    private View tvGoLoginView;
    private View ivArrowRightEnterView;
    private View aboutUsView;
    private View appVersionInfoView;
    private View audioRecordView;

    @UiThread
    public MineFragment__ViewBinding(final MineFragment_ target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the layout lacks the id, so a layout
        // missing any of these views stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.relay_down, "field 'relayDown' and method 'onViewClicked'");
        target.relayDown = Utils.castView(view, R.id.relay_down, "field 'relayDown'", RelativeLayout.class);
        relayDownView = view;
        // A DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been dispatched. The three relay rows and the about and version rows all call
        // onViewClicked, which receives the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relay_lang, "field 'relayLang' and method 'onViewClicked'");
        target.relayLang = Utils.castView(view, R.id.relay_lang, "field 'relayLang'", RelativeLayout.class);
        relayLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relay_isclaimer, "field 'relay_isclaimer' and method 'onViewClicked'");
        target.relay_isclaimer = Utils.castView(view, R.id.relay_isclaimer, "field 'relay_isclaimer'", RelativeLayout.class);
        relayClaimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvId and tvCurrentAppInfo get no listener. findRequiredViewAsType looks up and casts in
        // one step, and fails if the view is not a TextView.
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvCurrentAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_current_app_info, "field 'tvCurrentAppInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onTvGoLoginClicked'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        tvGoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvGoLoginClicked();
            }
        });
        // The view with id rl_user_info_center goes into the field named ivArrowRightEnter as a
        // plain View with no cast, and its clicks go to onUpdateUserInfoClicked rather than
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_user_info_center, "field 'ivArrowRightEnter' and method 'onUpdateUserInfoClicked'");
        target.ivArrowRightEnter = view;
        ivArrowRightEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateUserInfoClicked();
            }
        });
        target.iv_new_version_tips = Utils.findRequiredViewAsType(source, R.id.iv_new_version_tips, "field 'iv_new_version_tips'", ImageView.class);
        target.view_onclick = Utils.findRequiredView(source, R.id.view_onclick, "field 'view_onclick'");
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'userAvatar'", SimpleDraweeView.class);
        // These last three views get listeners but no fragment field, so the fragment reaches them
        // only through the view passed to its handlers.
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_version_info, "method 'onViewClicked'");
        appVersionInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_audio_record, "method 'audioRecord'");
        audioRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.audioRecord();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment_ target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the captured local because this.target has just been set to
        // null.
        target.relayDown = null;
        target.relayLang = null;
        target.relay_isclaimer = null;
        target.tvId = null;
        target.tvCurrentAppInfo = null;
        target.tvGoLogin = null;
        target.ivArrowRightEnter = null;
        target.iv_new_version_tips = null;
        target.view_onclick = null;
        target.userAvatar = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer calls back into the fragment.
        relayDownView.setOnClickListener(null);
        relayDownView = null;
        relayLangView.setOnClickListener(null);
        relayLangView = null;
        relayClaimerView.setOnClickListener(null);
        relayClaimerView = null;
        tvGoLoginView.setOnClickListener(null);
        tvGoLoginView = null;
        ivArrowRightEnterView.setOnClickListener(null);
        ivArrowRightEnterView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        appVersionInfoView.setOnClickListener(null);
        appVersionInfoView = null;
        audioRecordView.setOnClickListener(null);
        audioRecordView = null;
    }
}
