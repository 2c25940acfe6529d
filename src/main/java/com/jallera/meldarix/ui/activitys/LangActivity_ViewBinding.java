/*
 * Connects LangActivity's view fields and its onViewClicked handler to the layout, and clears them
 * in unbind. Each required view is found by id under the root and cast to the field's type,
 * failing with a message naming the field when absent. The back and confirm views get debouncing
 * listeners that forward clicks to onViewClicked, while the radio group's listener is set by the
 * activity itself.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class LangActivity_ViewBinding implements Unbinder {
  private LangActivity target;

  /**
   * Held only so unbind can detach the two click listeners.
   */
  private View ivBackView;
  private View tvOtherView;

  @UiThread public LangActivity_ViewBinding(LangActivity target) {
    // The decor view is the lookup root, so this must be called once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LangActivity_ViewBinding(final LangActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.rbZn = Utils.findRequiredViewAsType(source, R.id.rb_zn, "field 'rbZn'", RadioButton.class);
    target.rbEn = Utils.findRequiredViewAsType(source, R.id.rb_en, "field 'rbEn'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    LangActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before its fields so the
    // binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.relayTilte = null;
    target.rbZn = null;
    target.rbEn = null;
    target.rg = null;
    target.tv_tip = null;

    // Listeners are removed so a later click no longer reaches onViewClicked on the unbound
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
