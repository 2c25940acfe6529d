/*
 * Attaches tabChange as the click handler of the four bottom tab views found under a root view,
 * and detaches the handlers on unbind. No activity fields are assigned here; each view is kept in
 * a field only so unbind can clear its listener. The one-argument constructor searches the
 * window's decor view, so the layout must already be set.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private HomeActivity target;

  private View homepageView;
  private View mapView;
  private View mineView;
  private View tripView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id fails at once, and the message names the method
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.iv_home_homepage, "method 'tabChange'");
    homepageView = view;
    // Each listener passes on the clicked view, and tabChange dispatches on its id, so one handler
    // serves all four tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_map, "method 'tabChange'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_mine, "method 'tabChange'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_trip, "method 'tabChange'");
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases its reference to the activity before the view field is
    // dropped.
    homepageView.setOnClickListener(null);
    homepageView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    tripView.setOnClickListener(null);
    tripView = null;
  }
}
