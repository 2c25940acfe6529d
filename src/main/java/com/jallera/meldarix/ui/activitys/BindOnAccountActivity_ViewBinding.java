/*
 * Connects BindOnAccountActivity's annotated fields and click handler to the views found under a
 * root view, and undoes that in unbind. Every field lookup is required, so a missing or wrongly
 * typed view throws at bind time with a message naming the field. The two clickable views forward
 * taps to onViewClicked and are kept here so unbind can remove their listeners.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class BindOnAccountActivity_ViewBinding implements Unbinder {
    private BindOnAccountActivity target;

    private View getCodeView;
    private View confirmView;

    @UiThread
    public BindOnAccountActivity_ViewBinding(BindOnAccountActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindOnAccountActivity_ViewBinding(BindOnAccountActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", AppCompatEditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
        getCodeView = view;
        // DebouncingOnClickListener ignores a tap that arrives right after another debounced tap,
        // so a quick double tap on get-code or confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
        confirmView = view;
        // Same debounced forwarding as get-code. onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call to unbind throws, because the first call clears target.
        BindOnAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTitle = null;
        target.tvNext = null;
        target.toolbar = null;
        target.llCountry = null;
        target.etPhone = null;
        target.etInputCode = null;
        target.tvGetCode = null;
        target.tvConfirm = null;
        target.tvCountry = null;

        // Listeners are detached so these views no longer reach the activity after unbinding.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
