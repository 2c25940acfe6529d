/*
 * Binds HomeH5Activity's view fields to the views with matching ids under a root view, and wires
 * the retry view's clicks to onViewClick; unbind reverses both. The one-argument constructor uses
 * the window's decor view as the root. Each lookup throws if a required view is missing or has the
 * wrong type, and the error message names the field.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

/**
 * H5 页
 */
public class HomeH5Activity_ViewBinding implements Unbinder {
  private HomeH5Activity target;

  /**
   * Held separately so that unbind can still remove the click listener after target.re_try_again
   * has been set to null.
   */
  private View viewReTryAgain;

  @UiThread
  public HomeH5Activity_ViewBinding(HomeH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeH5Activity_ViewBinding(final HomeH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.re_progress = Utils.findRequiredView(source, R.id.re_progress, "field 're_progress'");
    target.rl_set_permission = Utils.findRequiredView(source, R.id.rl_set_permission, "field 'rl_set_permission'");
    target.re_load = Utils.findRequiredView(source, R.id.re_load, "field 're_load'");
    View view = Utils.findRequiredView(source, R.id.re_try_again, "field 're_try_again' and method 'onViewClick'");
    target.re_try_again = view;
    viewReTryAgain = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so one burst of taps triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeH5Activity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.re_progress = null;
    target.rl_set_permission = null;
    target.re_load = null;
    target.re_try_again = null;

    // Removes the listener, which holds the activity, so the view no longer refers to it.
    viewReTryAgain.setOnClickListener(null);
    viewReTryAgain = null;
  }
}
