/*
 * Connects the fields of ExpertPresentationActivity to the views in its layout through
 * ButterKnife's Utils helpers, and later releases them. One constructor uses the window's decor
 * view as the search root. The other looks up each id under a given source view, casts the view to
 * the field's declared type and stores it on the target. unbind runs once after binding: it drops
 * the target and sets every assigned field back to null, so the activity no longer holds view
 * references.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ExpertPresentationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private ExpertPresentationActivity activity;

  @UiThread
  public ExpertPresentationActivity_ViewBinding(ExpertPresentationActivity activity) {
    // Searching from the decor view covers the whole window hierarchy, including the toolbar and
    // app bar, so every id below is looked up in the full window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExpertPresentationActivity_ViewBinding(ExpertPresentationActivity target, View source) {
    this.activity = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // line and lineDivide are fetched without a type argument, so these two fields receive a plain
    // View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.reLoad = Utils.findRequiredViewAsType(source, R.id.re_load, "field 'reLoad'", RelativeLayout.class);
    target.tvTryAgainCenter = Utils.findRequiredViewAsType(source, R.id.tv_try_again_center, "field 'tvTryAgainCenter'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.reTryAgain = Utils.findRequiredViewAsType(source, R.id.re_try_again, "field 'reTryAgain'", RelativeLayout.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.reSpot = Utils.findRequiredViewAsType(source, R.id.re_spot, "field 'reSpot'", RelativeLayout.class);
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.scenicButton = Utils.findRequiredViewAsType(source, R.id.scenic_button, "field 'scenicButton'", AppCompatTextView.class);
    target.tvSysDownloadFail = Utils.findRequiredViewAsType(source, R.id.tv_sys_download_fail, "field 'tvSysDownloadFail'", AppCompatTextView.class);
    target.llOfficial = Utils.findRequiredViewAsType(source, R.id.ll_official, "field 'llOfficial'", LinearLayout.class);
    target.lineDivide = Utils.findRequiredView(source, R.id.line_divide, "field 'lineDivide'");
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and cleared before the fields are nulled, so a second call finds null
    // and throws "Bindings already cleared."
    ExpertPresentationActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every field assigned in the constructor is nulled here. A view added to the binding needs a
    // line in both places, or it will keep its reference after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.relayTilte = null;
    target.toolbar = null;
    target.line = null;
    target.tvProgress = null;
    target.reLoad = null;
    target.tvTryAgainCenter = null;
    target.tvTryAgain = null;
    target.reTryAgain = null;
    target.reProgress = null;
    target.sdvImg = null;
    target.reSpot = null;
    target.sdvUserIcon = null;
    target.tvUserName = null;
    target.tvType = null;
    target.scenicButton = null;
    target.tvSysDownloadFail = null;
    target.llOfficial = null;
    target.lineDivide = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.recycle = null;
    target.linTab = null;
    target.mainContent = null;
  }
}
