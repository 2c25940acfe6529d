/*
 * Binds the views of a layout into SpotActivity's fields and releases them again, without
 * attaching any click handling. The constructor looks up each required id under a root view and,
 * for most of them, checks and casts the view to the field's widget class. unbind drops every
 * reference and marks the binding as spent. Construction must happen after the activity's content
 * view exists, and unbind may run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.NoAnimReLayout;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.facebook.drawee.view.SimpleDraweeView;

public class SpotActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, and the only state this object keeps, since no listeners are installed; it
   * becomes null in unbind.
   */
  private SpotActivity target;

  /**
   * Uses the window decor view as the root, so ids anywhere in the activity window are found;
   * calling this before the content view is set makes the first lookup throw.
   */
  @UiThread
  public SpotActivity_ViewBinding(SpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works under any root view. Each lookup throws IllegalStateException with the quoted field name
   * when the id is missing or its view is not an instance of the given class, so a mismatched
   * layout fails at construction rather than at first use.
   */
  @UiThread
  public SpotActivity_ViewBinding(SpotActivity target, View source) {
    this.target = target;

    // Lookups run in order; if one throws, the fields assigned before it stay set while the later
    // ones keep their previous values.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEarth = Utils.findRequiredViewAsType(source, R.id.iv_earth, "field 'ivEarth'", DrawableCenterTextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", DownsView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // line is fetched without a type check and only has to exist; the same holds for viewShade,
    // viewDir and linArtist below.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.reLoad = Utils.findRequiredViewAsType(source, R.id.re_load, "field 'reLoad'", RelativeLayout.class);
    target.tvTryAgainCenter = Utils.findRequiredViewAsType(source, R.id.tv_try_again_center, "field 'tvTryAgainCenter'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.reTryAgain = Utils.findRequiredViewAsType(source, R.id.re_try_again, "field 'reTryAgain'", RelativeLayout.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
    // The class arguments must match the layout: iv_spot must resolve to a NoAnimImageVIew and
    // re_buy below to a NoAnimReLayout, or the cast check fails.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", NoAnimImageVIew.class);
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tagCloudView, "field 'tagCloudView'", TagContainerLayout.class);
    target.ivSpotPlay = Utils.findRequiredViewAsType(source, R.id.iv_spot_play, "field 'ivSpotPlay'", SpotImageViewPlay.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    target.reSpot = Utils.findRequiredViewAsType(source, R.id.re_spot, "field 'reSpot'", RelativeLayout.class);
    target.tvSpotAllName = Utils.findRequiredViewAsType(source, R.id.tv_spot_all_name, "field 'tvSpotAllName'", TextView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.tvSpotinfo = Utils.findRequiredViewAsType(source, R.id.tv_spotinfo, "field 'tvSpotinfo'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSpotIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_spot_introduction, "field 'tvSpotIntroduction'", TextView.class);
    // ivMore is bound as a TextView, so the iv_more id must resolve to a TextView or a subclass of
    // it.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", DrawableCenterTextView.class);
    target.reBuy = Utils.findRequiredViewAsType(source, R.id.re_buy, "field 'reBuy'", NoAnimReLayout.class);
    target.viewDir = Utils.findRequiredView(source, R.id.view_dir, "field 'viewDir'");
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'myImageView'", SimpleDraweeView.class);
    target.ivPaly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'ivPaly'", ImageView.class);
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cv_cardView, "field 'cvCardView'", CardView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvArtistVideo = Utils.findRequiredViewAsType(source, R.id.tv_artist_video, "field 'tvArtistVideo'", TextView.class);
    target.tvArtistIntro = Utils.findRequiredViewAsType(source, R.id.tv_artist_intro, "field 'tvArtistIntro'", TextView.class);
    target.llArtist = Utils.findRequiredViewAsType(source, R.id.ll_artist, "field 'llArtist'", LinearLayout.class);
    target.linArtist = Utils.findRequiredView(source, R.id.lin_artist, "field 'linArtist'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The music bar cancel control here and the play control below are checked as ImageButton, so
    // the layout must declare them as that class or a subclass.
    target.ivMusicBarCancle = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle'", ImageButton.class);
    target.ivMusicBarSpot = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_spot, "field 'ivMusicBarSpot'", SimpleDraweeView.class);
    target.tvMusicBarName = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_name, "field 'tvMusicBarName'", TextView.class);
    target.tvMusicBarTime = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_time, "field 'tvMusicBarTime'", TextView.class);
    target.linMusicBarPlay = Utils.findRequiredViewAsType(source, R.id.lin_music_bar_play, "field 'linMusicBarPlay'", LinearLayout.class);
    target.ivMusicBarPlay = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_play, "field 'ivMusicBarPlay'", ImageButton.class);
    target.pbMusicBar = Utils.findRequiredViewAsType(source, R.id.pb_music_bar, "field 'pbMusicBar'", ProgressBar.class);
    target.reMusicBar = Utils.findRequiredViewAsType(source, R.id.re_music_bar, "field 'reMusicBar'", RelativeLayout.class);
    target.rlSpot = Utils.findRequiredViewAsType(source, R.id.rl_spot, "field 'rlSpot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or the activity keeps a reference to its view after unbind.
    target.tvTitle = null;
    target.ivEarth = null;
    target.down = null;
    target.tvSearch = null;
    target.relayTilte = null;
    target.toolbar = null;
    target.line = null;
    target.tvProgress = null;
    target.reLoad = null;
    target.tvTryAgainCenter = null;
    target.tvTryAgain = null;
    target.reTryAgain = null;
    target.reProgress = null;
    target.ivSpot = null;
    target.tagCloudView = null;
    target.ivSpotPlay = null;
    target.pb = null;
    target.viewShade = null;
    target.reSpot = null;
    target.tvSpotAllName = null;
    target.tvSpotCount = null;
    target.tvSpotinfo = null;
    target.tvSize = null;
    target.tvSpotIntroduction = null;
    target.ivMore = null;
    target.llMore = null;
    target.tvBuy = null;
    target.reBuy = null;
    target.viewDir = null;
    target.myImageView = null;
    target.ivPaly = null;
    target.cvCardView = null;
    target.tvArtistName = null;
    target.tvArtistVideo = null;
    target.tvArtistIntro = null;
    target.llArtist = null;
    target.linArtist = null;
    target.appbar = null;
    target.recycle = null;
    target.linTab = null;
    target.mainContent = null;
    target.ivMusicBarCancle = null;
    target.ivMusicBarSpot = null;
    target.tvMusicBarName = null;
    target.tvMusicBarTime = null;
    target.linMusicBarPlay = null;
    target.ivMusicBarPlay = null;
    target.pbMusicBar = null;
    target.reMusicBar = null;
    target.rlSpot = null;
  }
}
