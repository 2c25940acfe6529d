/*
 * Binds HomeFragment's views. The constructor looks up each required view in source, casts it to
 * the field's type and assigns it into the fragment. It wires the seven clickable views to
 * onViewClicked through debouncing listeners. It keeps its own references to those seven views so
 * unbind can detach their listeners later. unbind then clears every assigned field and may run
 * only once.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener it set.
   */
  private View searchView;
  private View locationView;
  private View cityImageView;
  private View menuView;
  private View tvLocationView;
  private View tryAgainView;
  private View searchIconView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step for fields that need no click
    // listener.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", ViewGroup.class);
    View searchRaw = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'onViewClicked'");
    target.ivHomeSearch = Utils.castView(searchRaw, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    searchView = searchRaw;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    searchRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View locationRaw = Utils.findRequiredView(source, R.id.iv_home_location, "field 'ivHomeLocation' and method 'onViewClicked'");
    target.ivHomeLocation = Utils.castView(locationRaw, R.id.iv_home_location, "field 'ivHomeLocation'", ImageView.class);
    locationView = locationRaw;
    locationRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomePageCity = Utils.findRequiredViewAsType(source, R.id.tv_homepage_city, "field 'tvHomePageCity'", TextView.class);
    View cityImageRaw = Utils.findRequiredView(source, R.id.iv_homepage_city, "field 'ivHomePageCity' and method 'onViewClicked'");
    target.ivHomePageCity = Utils.castView(cityImageRaw, R.id.iv_homepage_city, "field 'ivHomePageCity'", SimpleDraweeView.class);
    cityImageView = cityImageRaw;
    cityImageRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomePageCityInfo = Utils.findRequiredViewAsType(source, R.id.tv_homepage_city_info, "field 'tvHomePageCityInfo'", TextView.class);
    View menuRaw = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(menuRaw, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    menuView = menuRaw;
    menuRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These panels are kept as plain View, since the fragment only changes their visibility or
    // sets listeners on them.
    target.sl_main = Utils.findRequiredView(source, R.id.sl_main, "field 'sl_main'");
    View tvLocationRaw = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(tvLocationRaw, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = tvLocationRaw;
    tvLocationRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_gps = Utils.findRequiredView(source, R.id.rl_gps, "field 'rl_gps'");
    target.re_try_again = Utils.findRequiredView(source, R.id.re_try_again, "field 're_try_again'");
    target.rl_set_permission = Utils.findRequiredView(source, R.id.rl_set_permission, "field 'rl_set_permission'");
    target.tv_set_permissions = Utils.findRequiredView(source, R.id.tv_set_permissions, "field 'tv_set_permissions'");
    target.tv_permissions_to_reload = Utils.findRequiredView(source, R.id.tv_permissions_to_reload, "field 'tv_permissions_to_reload'");
    target.re_progress = Utils.findRequiredView(source, R.id.re_progress, "field 're_progress'");
    target.re_load = Utils.findRequiredView(source, R.id.re_load, "field 're_load'");
    View tryAgainRaw = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onViewClicked'");
    target.tv_try_again = Utils.castView(tryAgainRaw, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tryAgainView = tryAgainRaw;
    tryAgainRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    // iv_search has no field in the fragment. It is looked up only so its clicks reach
    // onViewClicked.
    View iconRaw = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchIconView = iconRaw;
    iconRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every field the constructor assigned. After this, the fragment code that touches these
    // views needs a fresh binding.
    target.drawerLayout = null;
    target.ivHomeSearch = null;
    target.ivHomeLocation = null;
    target.tvHomePageCity = null;
    target.ivHomePageCity = null;
    target.tvHomePageCityInfo = null;
    target.iv_menu = null;
    target.sl_main = null;
    target.tvLocation = null;
    target.rl_gps = null;
    target.re_try_again = null;
    target.rl_set_permission = null;
    target.tv_set_permissions = null;
    target.tv_permissions_to_reload = null;
    target.re_progress = null;
    target.re_load = null;
    target.tv_try_again = null;
    target.tv_click = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    cityImageView.setOnClickListener(null);
    cityImageView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
