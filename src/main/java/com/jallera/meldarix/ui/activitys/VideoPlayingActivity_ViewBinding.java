/*
 * Binds the views of a VideoPlayingActivity layout to the activity's fields and clears them again.
 * The constructor looks up each view by id under a source view and casts it to the field's type.
 * unbind nulls the same fields and may run only once per binding. Nothing here registers
 * listeners, so the activity has to attach its own.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.PhilExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads its null to detect a second call.
   */
  private VideoPlayingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before this runs.
   */
  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the hierarchy, naming the field in the
    // message, so a layout that lacks any of these views fails at bind time rather than at first
    // use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivSupportStatus = Utils.findRequiredViewAsType(source, R.id.iv_support_status, "field 'ivSupportStatus'", ImageView.class);
    // Bound as a TextView whatever the prefix says; the class passed here must match the field's
    // declared type, or the cast fails.
    target.ivCommentCount = Utils.findRequiredViewAsType(source, R.id.iv_comment_count, "field 'ivCommentCount'", TextView.class);
    target.rlCommentCount = Utils.findRequiredViewAsType(source, R.id.rl_comment_count, "field 'rlCommentCount'", RelativeLayout.class);
    target.llIncludeDetails = Utils.findRequiredViewAsType(source, R.id.ll_include_details, "field 'llIncludeDetails'", RelativeLayout.class);
    // Cast to PhilExpandableTextView, so the layout must declare that class for this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", PhilExpandableTextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", AppCompatEditText.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTextComment = Utils.findRequiredViewAsType(source, R.id.tv_text_comment, "field 'tvTextComment'", AppCompatTextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", AppCompatImageView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference releases the activity's hold on the view tree once it is
    // unbound.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.videoPlayer = null;
    target.sdvUserIcon = null;
    target.tvUserName = null;
    target.tvType = null;
    target.ivSupportStatus = null;
    target.ivCommentCount = null;
    target.rlCommentCount = null;
    target.llIncludeDetails = null;
    target.tvContent = null;
    target.appbar = null;
    target.recycle = null;
    target.mainContent = null;
    target.etComment = null;
    target.rlComment = null;
    target.tvTextComment = null;
    target.ivExpand = null;
  }
}
