/*
 * Connects a fragment's layout to its fields. The constructor looks up each view by id in source
 * and stores it in the target's field with a type check. Each clickable view also gets a
 * DebouncingOnClickListener that forwards to the target's handler. References to those clickable
 * views are kept so unbind can detach their listeners later. unbind clears every field and
 * listener the constructor set, and because it nulls target first, a second call throws instead of
 * running again.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also acts as the flag that makes a second unbind fail.
   */
  private MapFragment target;

  /**
   * Clickable views, held only so unbind can remove their listeners, since the target's own fields
   * are cleared first.
   */
  private View ivMenuView;
  private View ivLocationTitleView;
  private View tvLocationView;
  private View ivSearchView;
  private View ivListView;
  private View rlChangeCityView;
  private View llJiangjieView;
  private View llZhoubianView;
  private View llPingtaiView;
  private View reMapView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws with the quoted
   * description, which names the field and handler involved. Must run on the UI thread.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the same view also needs a listener;
    // views without a handler use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    ivMenuView = view;
    // Debouncing collapses rapid repeated taps into one, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_location_title shares onViewClicked, which tells its sources apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_location_title, "field 'iv_location_title' and method 'onViewClicked'");
    target.iv_location_title = Utils.castView(view, R.id.iv_location_title, "field 'iv_location_title'", ImageView.class);
    ivLocationTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", ViewGroup.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cdView'", RelativeLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.ivCancleTip = Utils.findRequiredViewAsType(source, R.id.iv_cancle_tip, "field 'ivCancleTip'", ImageView.class);
    target.reTip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 'reTip'", RelativeLayout.class);
    target.linZoom = Utils.findRequiredViewAsType(source, R.id.lin_zoom, "field 'linZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_city, "field 'rlChangeCity' and method 'onViewClicked'");
    target.rlChangeCity = Utils.castView(view, R.id.rl_change_city, "field 'rlChangeCity'", RelativeLayout.class);
    rlChangeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCitySpot = Utils.findRequiredViewAsType(source, R.id.iv_city_spot, "field 'ivCitySpot'", SimpleDraweeView.class);
    // These three areas each get their own handler, which is called with the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_jiangjie, "field 'llJiangjie' and method 'onLlJiangjieClicked'");
    target.llJiangjie = Utils.castView(view, R.id.ll_jiangjie, "field 'llJiangjie'", ImageView.class);
    llJiangjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlJiangjieClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhoubian, "field 'llZhoubian' and method 'onLlZhoubianClicked'");
    target.llZhoubian = Utils.castView(view, R.id.ll_zhoubian, "field 'llZhoubian'", ImageView.class);
    llZhoubianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlZhoubianClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingtai, "field 'llPingtai' and method 'onLlPingtaiClicked'");
    target.llPingtai = Utils.castView(view, R.id.ll_pingtai, "field 'llPingtai'", ImageView.class);
    llPingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPingtaiClicked(p0);
      }
    });
    // Taps on the map container also go to onViewClicked and are told apart there by view id.
    view = Utils.findRequiredView(source, R.id.re_map, "field 'reMap' and method 'onViewClicked'");
    target.reMap = Utils.castView(view, R.id.re_map, "field 'reMap'", RelativeLayout.class);
    reMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target, then nulls the field before anything is cleared, so a repeated or reentrant
    // call sees null and throws.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the target from holding views of a destroyed layout.
    target.iv_menu = null;
    target.iv_location_title = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.tvLocation = null;
    target.re = null;
    target.ivSearch = null;
    target.cdView = null;
    target.tvClick = null;
    target.ivCancleTip = null;
    target.reTip = null;
    target.linZoom = null;
    target.ivList = null;
    target.rlChangeCity = null;
    target.ivCitySpot = null;
    target.llJiangjie = null;
    target.llZhoubian = null;
    target.llPingtai = null;
    target.reMap = null;
    target.tipLayout = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivLocationTitleView.setOnClickListener(null);
    ivLocationTitleView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    rlChangeCityView.setOnClickListener(null);
    rlChangeCityView = null;
    llJiangjieView.setOnClickListener(null);
    llJiangjieView = null;
    llZhoubianView.setOnClickListener(null);
    llZhoubianView = null;
    llPingtaiView.setOnClickListener(null);
    llPingtaiView = null;
    reMapView.setOnClickListener(null);
    reMapView = null;
  }
}
