/*
 * Binds the toolbar, the title and both buttons of DemoXianLuActivity, and routes clicks on either
 * button to onViewClicked. Each button is first found as a plain view and then cast to Button, so
 * a wrong view type is reported separately from a missing id. Clicks pass through ButterKnife's
 * debouncing listener, which ignores rapid repeat clicks.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DemoXianLuActivity_ViewBinding implements Unbinder {
    private DemoXianLuActivity target;

    /**
     * The raw button views are kept so that unbind can remove their click listeners after the
     * target fields are nulled.
     */
    private View btnOneView;
    private View btnTwoView;

    @UiThread
    public DemoXianLuActivity_ViewBinding(DemoXianLuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemoXianLuActivity_ViewBinding(DemoXianLuActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View btnOne = Utils.findRequiredView(source, R.id.btn_one, "field 'buttonOne' and method 'onViewClicked'");
        target.buttonOne = Utils.castView(btnOne, R.id.btn_one, "field 'buttonOne'", Button.class);
        btnOneView = btnOne;
        btnOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View btnTwo = Utils.findRequiredView(source, R.id.btn_two, "field 'buttonTwo' and method 'onViewClicked'");
        target.buttonTwo = Utils.castView(btnTwo, R.id.btn_two, "field 'buttonTwo'", Button.class);
        btnTwoView = btnTwo;
        btnTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DemoXianLuActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.buttonOne = null;
        target.buttonTwo = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity, which the buttons would otherwise still hold.
        btnOneView.setOnClickListener(null);
        btnOneView = null;
        btnTwoView.setOnClickListener(null);
        btnTwoView = null;
    }
}
