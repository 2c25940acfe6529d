/*
 * Connects CommunicationActivity's toolbar, title and two image buttons to its layout. Taps on
 * both buttons go to onViewClicked, which tells them apart by view id. Lookups go through
 * ButterKnife's Utils, which throws, naming the field, when an id is missing or the view has
 * another type. emailView and contactView keep the clickable views so that unbind can detach their
 * listeners.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CommunicationActivity_ViewBinding implements Unbinder {
  private CommunicationActivity target;

  private View emailView;
  private View contactView;

  @UiThread
  public CommunicationActivity_ViewBinding(CommunicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationActivity_ViewBinding(final CommunicationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onViewClicked'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    emailView = view;
    // Debounced, so repeat taps that arrive before the first one has been handled are dropped and
    // the target screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_us, "field 'ivContactUs' and method 'onViewClicked'");
    target.ivContactUs = Utils.castView(view, R.id.iv_contact_us, "field 'ivContactUs'", ImageView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationActivity target = this.target;
    // Fails on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivEmail = null;
    target.ivContactUs = null;

    // Detaching the listeners matters as well as nulling the fields, because each view holds its
    // listener and each listener holds the activity.
    emailView.setOnClickListener(null);
    emailView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
