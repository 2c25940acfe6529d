/*
 * Binds MapH5Activity's layout views into its fields, wires the retry view to onViewClick, and
 * undoes both on unbind. The constructor fills the activity's fields, so it must run after the
 * content view is set.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MapH5Activity_ViewBinding implements Unbinder {
  private MapH5Activity target;

  private View reTryAgainView;

  @UiThread
  public MapH5Activity_ViewBinding(MapH5Activity target) {
    // Looks the views up under the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapH5Activity_ViewBinding(final MapH5Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is absent; the
    // typed form also throws when the view has another class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.re_progress = Utils.findRequiredView(source, R.id.re_progress, "field 're_progress'");
    target.rl_set_permission = Utils.findRequiredView(source, R.id.rl_set_permission, "field 'rl_set_permission'");
    target.re_load = Utils.findRequiredView(source, R.id.re_load, "field 're_load'");
    view = Utils.findRequiredView(source, R.id.re_try_again, "field 're_try_again' and method 'onViewClick'");
    target.re_try_again = view;
    // Kept in its own field because unbind nulls the activity's field before removing the
    // listener.
    reTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapH5Activity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.re_progress = null;
    target.rl_set_permission = null;
    target.re_load = null;
    target.re_try_again = null;

    reTryAgainView.setOnClickListener(null);
    reTryAgainView = null;
  }
}
