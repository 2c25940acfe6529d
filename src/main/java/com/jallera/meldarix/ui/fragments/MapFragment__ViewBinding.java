/*
 * Looks up views by id in a MapFragment_ layout and stores them in the fragment's fields. It also
 * attaches debounced click listeners that forward taps to the fragment's handler methods. The
 * constructor does all the lookups and wiring in one pass and must run on the UI thread. It keeps
 * its own reference to each clickable view so that unbind() can detach those listeners later.
 * unbind() is valid once per binding: it clears the fragment's view fields and the listeners, and
 * any later call throws.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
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
import com.github.lianghanzhen.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MapFragment__ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind() uses it to detect a repeated call and sets it to null
   * first, so the fragment is released even if the later clean-up steps stop early.
   */
  private MapFragment_ target;

  /**
   * Untyped references to the eleven clickable views, kept only so unbind() can remove their
   * listeners. The fragment's typed fields are nulled first, so unbind() cannot reach the views
   * through them.
   */
  private View ivMenuView;
  private View tvLocationView;
  private View ivSearchView;
  private View ivLocationView;
  private View btnZoomBigView;
  private View btnZoomSmallView;
  private View ivListView;
  private View llXianluView;
  private View llJiangjieView;
  private View llZhoubianView;
  private View llPingtaiView;

  /**
   * Every id is required: ButterKnife's lookup raises an error naming the field and method from
   * the description string when an id is absent from source. Fields assigned before that point
   * stay set on the fragment.
   */
  @UiThread
  public MapFragment__ViewBinding(final MapFragment_ target, View source) {
    this.target = target;

    View view;
    // iv_menu is stored as the plain View returned by the lookup, with no castView type check,
    // unlike the other clickable fields.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = view;
    ivMenuView = view;
    // The debounced listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap runs the handler once. The clicked view is passed on so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the fragment until unbind() removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no listener only need a typed lookup, so no untyped reference is kept for them.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    // Clickable views are looked up untyped first and then cast. The untyped reference is what the
    // listener and unbind() use, and castView adds the type check for the fragment's field.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field names such as re and cdView are used as the fragment declares them.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cdView'", CardView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.ivCancleTip = Utils.findRequiredViewAsType(source, R.id.iv_cancle_tip, "field 'ivCancleTip'", ImageView.class);
    target.reTip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 'reTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The zoom controls are bound as TextView, so the layout entries for these ids must be
    // TextView or a subclass for castView to succeed.
    view = Utils.findRequiredView(source, R.id.btn_zoom_big, "field 'btnZoomBig' and method 'onViewClicked'");
    target.btnZoomBig = Utils.castView(view, R.id.btn_zoom_big, "field 'btnZoomBig'", TextView.class);
    btnZoomBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_small, "field 'btnZoomSmall' and method 'onViewClicked'");
    target.btnZoomSmall = Utils.castView(view, R.id.btn_zoom_small, "field 'btnZoomSmall'", TextView.class);
    btnZoomSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linZoom = Utils.findRequiredViewAsType(source, R.id.lin_zoom, "field 'linZoom'", LinearLayout.class);
    // ivList is the last of the seven views that share onViewClicked(View), so its handler tells
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCityCancle = Utils.findRequiredViewAsType(source, R.id.iv_city_cancle, "field 'ivCityCancle'", ImageButton.class);
    // SimpleDraweeView, MagicIndicator and LazyViewPager come from libraries, and the layout must
    // use those exact classes or subclasses.
    target.ivCitySpot = Utils.findRequiredViewAsType(source, R.id.iv_city_spot, "field 'ivCitySpot'", SimpleDraweeView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvCityIntro = Utils.findRequiredViewAsType(source, R.id.tv_city_intro, "field 'tvCityIntro'", TextView.class);
    target.linMusicBarPlay = Utils.findRequiredViewAsType(source, R.id.lin_music_bar_play, "field 'linMusicBarPlay'", LinearLayout.class);
    target.reMusicBar = Utils.findRequiredViewAsType(source, R.id.re_music_bar, "field 'reMusicBar'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", LazyViewPager.class);
    target.lin_tab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'lin_tab'", RelativeLayout.class);
    target.rl_expandable = Utils.findRequiredViewAsType(source, R.id.rl_expandable, "field 'rl_expandable'", RelativeLayout.class);
    // The next four views each call their own no-argument handler, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.ll_xianlu, "field 'llXianlu' and method 'onLlXianluClicked'");
    target.llXianlu = Utils.castView(view, R.id.ll_xianlu, "field 'llXianlu'", LinearLayout.class);
    llXianluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the onViewClicked handlers, this one gets no View, so the handler cannot inspect
        // which view fired.
        target.onLlXianluClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiangjie, "field 'llJiangjie' and method 'onLlJiangjieClicked'");
    target.llJiangjie = Utils.castView(view, R.id.ll_jiangjie, "field 'llJiangjie'", LinearLayout.class);
    llJiangjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlJiangjieClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhoubian, "field 'llZhoubian' and method 'onLlZhoubianClicked'");
    target.llZhoubian = Utils.castView(view, R.id.ll_zhoubian, "field 'llZhoubian'", LinearLayout.class);
    llZhoubianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlZhoubianClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingtai, "field 'llPingtai' and method 'onLlPingtaiClicked'");
    target.llPingtai = Utils.castView(view, R.id.ll_pingtai, "field 'llPingtai'", LinearLayout.class);
    llPingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlPingtaiClicked();
      }
    });
    target.reMap = Utils.findRequiredViewAsType(source, R.id.re_map, "field 'reMap'", RelativeLayout.class);
    // tipLayout is bound as the app's own ShadowLayout widget and has no listener.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment_ target = this.target;
    // A second unbind(), or one after a failed clean-up, finds target null and throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor assigned is nulled, so the fragment no longer holds views
    // from the discarded layout.
    target.iv_menu = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.tvLocation = null;
    target.re = null;
    target.ivSearch = null;
    target.cdView = null;
    target.tvClick = null;
    target.ivCancleTip = null;
    target.reTip = null;
    target.ivLocation = null;
    target.btnZoomBig = null;
    target.btnZoomSmall = null;
    target.linZoom = null;
    target.ivList = null;
    target.ivCityCancle = null;
    target.ivCitySpot = null;
    target.tvCityName = null;
    target.tvCityIntro = null;
    target.linMusicBarPlay = null;
    target.reMusicBar = null;
    target.magicIndicator = null;
    target.viewpage = null;
    target.lin_tab = null;
    target.rl_expandable = null;
    target.llXianlu = null;
    target.llJiangjie = null;
    target.llZhoubian = null;
    target.llPingtai = null;
    target.reMap = null;
    target.tipLayout = null;

    // Removing each listener drops the captured fragment reference from the view. Nulling the
    // local copy then releases the view from this binding.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnZoomBigView.setOnClickListener(null);
    btnZoomBigView = null;
    btnZoomSmallView.setOnClickListener(null);
    btnZoomSmallView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    llXianluView.setOnClickListener(null);
    llXianluView = null;
    llJiangjieView.setOnClickListener(null);
    llJiangjieView = null;
    llZhoubianView.setOnClickListener(null);
    llZhoubianView = null;
    // llPingtai is the last of the eleven listeners set in the constructor, so every listener
    // added there is removed by this point.
    llPingtaiView.setOnClickListener(null);
    llPingtaiView = null;
  }
}
