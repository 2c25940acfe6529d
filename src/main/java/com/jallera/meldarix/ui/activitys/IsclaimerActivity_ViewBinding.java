/*
 * Binds IsclaimerActivity's eight view fields to views under a root view, and routes clicks on the
 * back icon and on tv_other to onViewClicked, which tells the two apart by view id. The
 * one-argument constructor uses the window's decor view as the root. unbind sets the fields back
 * to null and removes both listeners, and a second call throws.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class IsclaimerActivity_ViewBinding implements Unbinder {
  private IsclaimerActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can detach their
   * listeners after the fields are null.
   */
  private View viewIvBack;

  private View viewTvOther;

  @UiThread
  public IsclaimerActivity_ViewBinding(IsclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IsclaimerActivity_ViewBinding(final IsclaimerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is first looked up as a plain View for the listener and then cast for the field;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a fast double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back icon, here cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IsclaimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.tv = null;
    target.wv_content = null;
    target.sv_content = null;

    // Uses the saved references because target.ivBack and target.tvOther were already set to null
    // above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
