/*
 * Wires SpotMapActivity's map screen views to the activity. The constructor looks up 26 views by
 * id and assigns each to an activity field with a type check. It gives the twelve clickable ones
 * debouncing listeners that all forward to target.onViewClicked. unbind nulls the target, the 26
 * fields and the listeners, and refuses to run twice. The kept View references are what let
 * listeners be removed after the activity's own fields are gone.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.DownsView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SpotMapActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where a null value marks the binding as
   * already released.
   */
  private SpotMapActivity target;

  /**
   * One retained reference per clickable view, twelve in all, each cleared at the end of unbind
   * after its listener is removed.
   */
  private View viewTvTitle;

  private View viewIvSpotList;

  private View viewDown;

  private View viewTvSearch;

  private View viewIvMusicBarCancle;

  private View viewIvMusicBarPlay;

  private View viewReMusicBar;

  private View viewBtnZoomBig;

  private View viewBtnZoomSmall;

  private View viewAutoRe;

  private View viewIvLocation;

  private View viewIvList;

  @UiThread
  public SpotMapActivity_ViewBinding(SpotMapActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotMapActivity_ViewBinding(final SpotMapActivity target, View source) {
    this.target = target;

    View view;
    // Bound for its type only; the container gets no listener.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Each clickable view gets its own listener instance; all pass the clicked view to the same
    // onViewClicked, which receives that view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spot_list, "field 'ivSpotList' and method 'onViewClicked'");
    target.ivSpotList = Utils.castView(view, R.id.iv_spot_list, "field 'ivSpotList'", ImageView.class);
    viewIvSpotList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id down holds the custom DownsView; castView throws if the layout puts a different type
    // there.
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", DownsView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // The view at tv_search is cast to ImageView, so the layout must hold an ImageView at that id
    // or binding fails.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title bar and top container are bound for display only, with no listener.
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle' and method 'onViewClicked'");
    target.ivMusicBarCancle = Utils.castView(view, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle'", ImageButton.class);
    viewIvMusicBarCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The music bar's image, name, time and play area are bound without listeners; only the cancel
    // button, play button and whole bar below react to clicks.
    target.ivMusicBarSpot = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_spot, "field 'ivMusicBarSpot'", SimpleDraweeView.class);
    target.tvMusicBarName = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_name, "field 'tvMusicBarName'", TextView.class);
    target.tvMusicBarTime = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_time, "field 'tvMusicBarTime'", TextView.class);
    target.linMusicBarPlay = Utils.findRequiredViewAsType(source, R.id.lin_music_bar_play, "field 'linMusicBarPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_music_bar_play, "field 'ivMusicBarPlay' and method 'onViewClicked'");
    target.ivMusicBarPlay = Utils.castView(view, R.id.iv_music_bar_play, "field 'ivMusicBarPlay'", ImageButton.class);
    viewIvMusicBarPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole bar is clickable as well as its buttons; a tap on a clickable child button reaches
    // that button's listener rather than the bar's.
    view = Utils.findRequiredView(source, R.id.re_music_bar, "field 'reMusicBar' and method 'onViewClicked'");
    target.reMusicBar = Utils.castView(view, R.id.re_music_bar, "field 'reMusicBar'", RelativeLayout.class);
    viewReMusicBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both zoom controls are TextViews and report through the same onViewClicked as every other
    // clickable view.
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
    // The zoom row itself takes no clicks, only the two buttons inside it.
    target.linZoom = Utils.findRequiredViewAsType(source, R.id.lin_zoom, "field 'linZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, card and check box get no listener; clicks for the check box area go to its autoRe
    // container below.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", CheckBox.class);
    // autoRe is a RelativeLayout here, so the check box state is not changed by this binding when
    // autoRe is tapped.
    view = Utils.findRequiredView(source, R.id.auto_re, "field 'autoRe' and method 'onViewClicked'");
    target.autoRe = Utils.castView(view, R.id.auto_re, "field 'autoRe'", RelativeLayout.class);
    viewAutoRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    viewIvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views carry no listener and are bound so the activity can show or hide them
    // and set progress.
    target.reAnim = Utils.findRequiredViewAsType(source, R.id.re_anim, "field 'reAnim'", RelativeLayout.class);
    target.pbMusicBar = Utils.findRequiredViewAsType(source, R.id.pb_music_bar, "field 'pbMusicBar'", ProgressBar.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second call throw before any field is touched.
    SpotMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields set in the constructor are cleared, so the activity holds no view references
    // after unbind.
    target.mapContainer = null;
    target.tvTitle = null;
    target.ivSpotList = null;
    target.down = null;
    target.tvSearch = null;
    target.relayTilte = null;
    target.linTop = null;
    target.ivMusicBarCancle = null;
    target.ivMusicBarSpot = null;
    target.tvMusicBarName = null;
    target.tvMusicBarTime = null;
    target.linMusicBarPlay = null;
    target.ivMusicBarPlay = null;
    target.reMusicBar = null;
    target.btnZoomBig = null;
    target.btnZoomSmall = null;
    target.linZoom = null;
    target.ivLocation = null;
    target.recycle = null;
    target.card = null;
    target.auto = null;
    target.autoRe = null;
    target.ivList = null;
    target.reAnim = null;
    target.pbMusicBar = null;
    target.reProgress = null;

    // Listeners are removed through the binding's own references, since the activity fields were
    // nulled just above; each reference is then dropped so no view stays reachable from the
    // binding.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvSpotList.setOnClickListener(null);
    viewIvSpotList = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvMusicBarCancle.setOnClickListener(null);
    viewIvMusicBarCancle = null;
    viewIvMusicBarPlay.setOnClickListener(null);
    viewIvMusicBarPlay = null;
    viewReMusicBar.setOnClickListener(null);
    viewReMusicBar = null;
    viewBtnZoomBig.setOnClickListener(null);
    viewBtnZoomBig = null;
    viewBtnZoomSmall.setOnClickListener(null);
    viewBtnZoomSmall = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewAutoRe.setOnClickListener(null);
    viewAutoRe = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
  }
}
