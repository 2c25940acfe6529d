/*
 * Connects views of the personal-center layout to a MineFragment. The constructor looks up each
 * required view, stores the avatar in target.userAvatar and attaches debounced click listeners
 * that all forward to target.onViewClicked. unbind clears the target, the avatar field and every
 * listener, and may run only once.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private MineFragment target;

    /**
     * The view fields are kept only so unbind can detach their listeners again.
     */
    private View userAvatarView;
    private View youkeView;
    private View settingView;
    private View cityPartnerView;
    private View guideView;
    private View bookingsView;
    private View downloadView;
    private View mySettingView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error message.
        View userAvatarView = Utils.findRequiredView(source, R.id.sdv_user_icon, "field 'userAvatar' and method 'onViewClicked'");
        target.userAvatar = Utils.castView(userAvatarView, R.id.sdv_user_icon, "field 'userAvatar'", SimpleDraweeView.class);
        this.userAvatarView = userAvatarView;
        // DebouncingOnClickListener ignores further clicks until the previous one has been
        // processed, so a rapid double tap reaches onViewClicked once.
        userAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The remaining views have no field on the target and are stored here only so their
        // listeners can be removed.
        youkeView = Utils.findRequiredView(source, R.id.iv_youke, "method 'onViewClicked'");
        youkeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        settingView = Utils.findRequiredView(source, R.id.iv_shezhi, "method 'onViewClicked'");
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        cityPartnerView = Utils.findRequiredView(source, R.id.ll_city_partner, "method 'onViewClicked'");
        cityPartnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        guideView = Utils.findRequiredView(source, R.id.ll_guide, "method 'onViewClicked'");
        guideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        bookingsView = Utils.findRequiredView(source, R.id.ll_my_bookings, "method 'onViewClicked'");
        bookingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        downloadView = Utils.findRequiredView(source, R.id.ll_my_download, "method 'onViewClicked'");
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        mySettingView = Utils.findRequiredView(source, R.id.ll_my_setting, "method 'onViewClicked'");
        mySettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing the field before anything else makes a repeated unbind
        // fail at once instead of touching released views.
        MineFragment tmp = target;
        if (tmp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        tmp.userAvatar = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;

        youkeView.setOnClickListener(null);
        youkeView = null;

        settingView.setOnClickListener(null);
        settingView = null;

        cityPartnerView.setOnClickListener(null);
        cityPartnerView = null;

        guideView.setOnClickListener(null);
        guideView = null;

        bookingsView.setOnClickListener(null);
        bookingsView = null;

        downloadView.setOnClickListener(null);
        downloadView = null;

        mySettingView.setOnClickListener(null);
        mySettingView = null;
    }
}
