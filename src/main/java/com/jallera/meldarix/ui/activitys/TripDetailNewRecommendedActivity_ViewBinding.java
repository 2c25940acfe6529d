/*
 * Finds the activity's views under a root view, stores them in its fields, and sends taps on the
 * back icon and the other button to onViewClicked. unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as root. Each required lookup expects its id to be
 * present with a matching type. unbind works once, and a second call throws.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripDetailNewRecommendedActivity_ViewBinding implements Unbinder {
  private TripDetailNewRecommendedActivity target;

  private View ivBackView;

  private View tvOtherView;

  @UiThread
  public TripDetailNewRecommendedActivity_ViewBinding(TripDetailNewRecommendedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailNewRecommendedActivity_ViewBinding(final TripDetailNewRecommendedActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both clickable views use ButterKnife's debouncing listener, which drops a click that comes
    // too soon after another. Both go to one handler that branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailNewRecommendedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.recyclerView = null;
    target.tabHost = null;

    // Removing the listeners stops the views from calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
