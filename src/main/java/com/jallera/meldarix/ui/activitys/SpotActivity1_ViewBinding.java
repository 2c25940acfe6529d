/*
 * Wires views from a layout into SpotActivity1's fields, attaches click handling, and undoes both
 * on request. The constructor looks up each view by id under a root view, casting most of them to
 * a widget class. For eleven of them it installs a debouncing listener that forwards to the
 * activity's single onViewClicked(View) method, which must tell the sources apart by id. Each
 * clickable view is also kept in a private field here, because unbind nulls the activity's fields
 * first and still needs these references to remove the listeners. Construction must precede any
 * use of the fields, and unbind may run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lianghanzhen.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpotActivity1_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind call is detected.
   */
  private SpotActivity1 target;

  /**
   * Private copies of the eleven clickable views, kept only so unbind can clear their listeners
   * after the activity's own fields are already null.
   */
  private View tvBuyView;
  private View ivSpotPlayView;
  private View tvTitleView;
  private View downView;
  private View ivMusicBarPlayView;
  private View reBuyView;
  private View reMusicBarView;
  private View ivMusicBarCancleView;
  private View ivEarthView;
  private View tvSearchView;
  private View ivMoreView;

  /**
   * Binds against the activity's window decor view, so every id is searched for in the whole
   * window; the content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public SpotActivity1_ViewBinding(SpotActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under any root view. Each lookup throws IllegalStateException naming the quoted field if
   * the id is absent under source or the view is not of the given class. A layout change that
   * drops or retypes one of these ids therefore fails here rather than at first use.
   */
  @UiThread
  public SpotActivity1_ViewBinding(final SpotActivity1 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved in its
    // private copy, then given a listener.
    View view;
    // Lookups run in order; if one throws, the fields assigned before it stay set and the later
    // ones keep their previous values.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    target.tvSpotAllName = Utils.findRequiredViewAsType(source, R.id.tv_spot_all_name, "field 'tvSpotAllName'", TextView.class);
    target.tvSpotinfo = Utils.findRequiredViewAsType(source, R.id.tv_spotinfo, "field 'tvSpotinfo'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", DrawableCenterTextView.class);
    tvBuyView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spot_play, "field 'ivSpotPlay' and method 'onViewClicked'");
    target.ivSpotPlay = Utils.castView(view, R.id.iv_spot_play, "field 'ivSpotPlay'", SpotImageViewPlay.class);
    ivSpotPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", DownsView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // Field names and ids differ here: tvName and tvTime hold the music bar name and time views,
    // and ivPlay below holds iv_music_bar_play.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_bar_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_music_bar_play, "field 'ivPlay'", ImageView.class);
    ivMusicBarPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.re_spot = Utils.findRequiredViewAsType(source, R.id.re_spot, "field 're_spot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_buy, "field 're_buy' and method 'onViewClicked'");
    target.re_buy = Utils.castView(view, R.id.re_buy, "field 're_buy'", RelativeLayout.class);
    reBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", LazyViewPager.class);
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tagCloudView, "field 'tagCloudView'", TagContainerLayout.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.tvSpotIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_spot_introduction, "field 'tvSpotIntroduction'", TextView.class);
    target.view_dir = Utils.findRequiredView(source, R.id.view_dir, "field 'view_dir'");
    view = Utils.findRequiredView(source, R.id.re_music_bar, "field 'reMusicBar' and method 'onViewClicked'");
    target.reMusicBar = Utils.castView(view, R.id.re_music_bar, "field 'reMusicBar'", RelativeLayout.class);
    reMusicBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle' and method 'onViewClicked'");
    // No cast is done here, so this field receives the view as a plain View, whatever widget the
    // layout declares.
    target.ivMusicBarCancle = view;
    ivMusicBarCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMusicBarSpot = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_spot, "field 'ivMusicBarSpot'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_earth, "field 'ivEarth' and method 'onViewClicked'");
    target.ivEarth = Utils.castView(view, R.id.iv_earth, "field 'ivEarth'", DrawableCenterTextView.class);
    ivEarthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tvSearch is cast to ImageView and ivMore below to TextView, so the layout must declare those
    // classes, or subclasses, for these ids.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", TextView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views have no click handling and so get no private copy.
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.pbMusicBar = Utils.findRequiredViewAsType(source, R.id.pb_music_bar, "field 'pbMusicBar'", ProgressBar.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected even if the activity outlives them.
    target.ivSpot = null;
    target.viewShade = null;
    target.tvSpotAllName = null;
    target.tvSpotinfo = null;
    target.tvSize = null;
    target.tvBuy = null;
    target.ivSpotPlay = null;
    target.tvTitle = null;
    target.down = null;
    target.relayTilte = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mainContent = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.re_spot = null;
    target.re_buy = null;
    target.ll_more = null;
    target.magic_indicator = null;
    target.viewpage = null;
    target.tagCloudView = null;
    target.tvSpotCount = null;
    target.tvSpotIntroduction = null;
    target.view_dir = null;
    target.reMusicBar = null;
    target.ivMusicBarCancle = null;
    target.ivMusicBarSpot = null;
    target.ivEarth = null;
    target.tvSearch = null;
    target.ivMore = null;
    target.linTab = null;
    target.pb = null;
    target.pbMusicBar = null;
    target.reProgress = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null. Detaching them breaks each view's path back to the activity through the anonymous
    // listener, and each copy is then nulled too.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivSpotPlayView.setOnClickListener(null);
    ivSpotPlayView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    downView.setOnClickListener(null);
    downView = null;
    ivMusicBarPlayView.setOnClickListener(null);
    ivMusicBarPlayView = null;
    reBuyView.setOnClickListener(null);
    reBuyView = null;
    reMusicBarView.setOnClickListener(null);
    reMusicBarView = null;
    ivMusicBarCancleView.setOnClickListener(null);
    ivMusicBarCancleView = null;
    ivEarthView.setOnClickListener(null);
    ivEarthView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
