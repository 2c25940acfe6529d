/*
 * Connects a trip detail screen's views to the fields of a TripDetailViewActivity, routes clicks
 * on nine of those views to the activity's single onViewClicked method, and undoes both in unbind.
 * The constructor looks each view up by resource id under a root view and casts it to the field's
 * type. It keeps its own reference to every clickable view, so unbind can detach their listeners
 * after the activity's fields are cleared. unbind is meant to run once after construction, and a
 * second call throws IllegalStateException.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.GalleryViewPager;

public class TripDetailViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  private TripDetailViewActivity target;

  /**
   * These holders are kept apart from the activity's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View viewLinNavigation;

  private View viewIvLocation;

  private View viewBtnZoomBig;

  private View viewBtnZoomSmall;

  private View viewIvBack;

  private View viewTvChangeTrip;

  /**
   * lin_taxi, lin_bus and lin_walk have no field on the activity, so these holders are the only
   * references kept to those three views.
   */
  private View viewLinTaxi;

  private View viewLinBus;

  private View viewLinWalk;

  @UiThread
  public TripDetailViewActivity_ViewBinding(TripDetailViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailViewActivity_ViewBinding(final TripDetailViewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw lookup comes first so that one View object can be
    // cast into the field, stored for unbind and given a listener.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.linAnim = Utils.findRequiredViewAsType(source, R.id.lin_anim, "field 'linAnim'", LinearLayout.class);
    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // the id.
    view = Utils.findRequiredView(source, R.id.lin_navigation, "field 'linNavigation' and method 'onViewClicked'");
    target.linNavigation = Utils.castView(view, R.id.lin_navigation, "field 'linNavigation'", LinearLayout.class);
    viewLinNavigation = view;
    // A debouncing listener ignores further clicks until the main thread has run its reset, so a
    // quick double tap reaches onViewClicked once; all nine listeners call the same method, which
    // has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field bottomPage is bound from R.id.viewpager, while the field viewPager further down
    // comes from R.id.view_pager; the two ids are easy to confuse.
    target.bottomPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'bottomPage'", GalleryViewPager.class);
    target.tvTaxiTime = Utils.findRequiredViewAsType(source, R.id.tv_taxi_time, "field 'tvTaxiTime'", TextView.class);
    target.tvBusTime = Utils.findRequiredViewAsType(source, R.id.tv_bus_time, "field 'tvBusTime'", TextView.class);
    target.tvWalkTime = Utils.findRequiredViewAsType(source, R.id.tv_walk_time, "field 'tvWalkTime'", TextView.class);
    target.linAnimBottom = Utils.findRequiredViewAsType(source, R.id.lin_animBottom, "field 'linAnimBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_big, "field 'btnZoomBig' and method 'onViewClicked'");
    target.btnZoomBig = Utils.castView(view, R.id.btn_zoom_big, "field 'btnZoomBig'", TextView.class);
    viewBtnZoomBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_small, "field 'btnZoomSmall' and method 'onViewClicked'");
    target.btnZoomSmall = Utils.castView(view, R.id.btn_zoom_small, "field 'btnZoomSmall'", TextView.class);
    viewBtnZoomSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_trip, "field 'tvChangeTrip' and method 'onViewClicked'");
    target.tvChangeTrip = Utils.castView(view, R.id.tv_change_trip, "field 'tvChangeTrip'", TextView.class);
    viewTvChangeTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reViewPager = Utils.findRequiredViewAsType(source, R.id.re_viewpager, "field 'reViewPager'", RelativeLayout.class);
    target.aninBottom = Utils.findRequiredViewAsType(source, R.id.anin_bottom, "field 'aninBottom'", LinearLayout.class);
    // Only a click target: the view is found and given a listener but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.lin_taxi, "method 'onViewClicked'");
    viewLinTaxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bus, "method 'onViewClicked'");
    viewLinBus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_walk, "method 'onViewClicked'");
    viewLinWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // null its fields, while any later call sees null and throws.
    TripDetailViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.linAnim = null;
    target.reTop = null;
    target.tvSpotName = null;
    target.tvStart = null;
    target.ivArrow = null;
    target.linNavigation = null;
    target.bottomPage = null;
    target.tvTaxiTime = null;
    target.tvBusTime = null;
    target.tvWalkTime = null;
    target.linAnimBottom = null;
    target.ivLocation = null;
    target.btnZoomBig = null;
    target.btnZoomSmall = null;
    target.viewTop = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.relayTilte = null;
    target.tab = null;
    target.viewPager = null;
    target.linBottom = null;
    target.tvChangeTrip = null;
    target.reViewPager = null;
    target.aninBottom = null;

    // Listeners are removed through the binding's own holders, because the activity's fields are
    // already null at this point; after this the views no longer hold listeners that reference the
    // activity.
    viewLinNavigation.setOnClickListener(null);
    viewLinNavigation = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewBtnZoomBig.setOnClickListener(null);
    viewBtnZoomBig = null;
    viewBtnZoomSmall.setOnClickListener(null);
    viewBtnZoomSmall = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChangeTrip.setOnClickListener(null);
    viewTvChangeTrip = null;
    viewLinTaxi.setOnClickListener(null);
    viewLinTaxi = null;
    viewLinBus.setOnClickListener(null);
    viewLinBus = null;
    viewLinWalk.setOnClickListener(null);
    viewLinWalk = null;
  }
}
