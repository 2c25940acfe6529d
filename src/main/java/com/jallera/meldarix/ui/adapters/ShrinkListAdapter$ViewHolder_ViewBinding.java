/*
 * Binds the eleven views of an item_scenic_list row into ShrinkListAdapter.ViewHolder fields when
 * constructed, and nulls each of them again on unbind. The binder keeps its target only between
 * those two calls. Calling unbind a second time throws IllegalStateException, because the first
 * call has already cleared the target.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShrinkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShrinkListAdapter.ViewHolder target;

  @UiThread
  public ShrinkListAdapter$ViewHolder_ViewBinding(ShrinkListAdapter.ViewHolder target, View source) {
    // The target is stored before the lookups, so unbind can later reach the same holder.
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the found view is not of the
    // requested class, so the layout must contain every one of these ids.
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.scenicButton = Utils.findRequiredViewAsType(source, R.id.scenic_button, "field 'scenicButton'", AppCompatTextView.class);
    target.ivShrink = Utils.findRequiredViewAsType(source, R.id.iv_shrink, "field 'ivShrink'", AppCompatImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llShrink = Utils.findRequiredViewAsType(source, R.id.ll_shrink, "field 'llShrink'", LinearLayout.class);
    // The field is declared as a plain View, so the untyped lookup is used and no cast check is
    // made.
    target.view_interval = Utils.findRequiredView(source, R.id.view_interval,
        "field 'view_interval'");
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item,
        "field 'll_item'", LinearLayout.class);
    target.number_scenic = Utils.findRequiredViewAsType(source, R.id.number_scenic, "field 'number_scenic'", TextView.class);
    target.tv_sys_download_fail = Utils.findRequiredViewAsType(source, R.id.tv_sys_download_fail, "field 'tv_sys_download_fail'", AppCompatTextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ShrinkListAdapter.ViewHolder target = this.target;
    // The stored target is read and then nulled before the fields are cleared, which is what makes
    // a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvUserIcon = null;
    target.tvUserName = null;
    target.tvType = null;
    target.scenicButton = null;
    target.ivShrink = null;
    target.recycle = null;
    target.llShrink = null;
    target.view_interval = null;
    target.ll_item = null;
    target.number_scenic = null;
    target.tv_sys_download_fail = null;
  }
}
