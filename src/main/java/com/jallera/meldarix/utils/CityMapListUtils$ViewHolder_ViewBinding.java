/*
 * Wires the view fields of CityMapListUtils.ViewHolder to views found by id inside a given source
 * view, and clears them again on unbind. The constructor looks up each id in source and casts it
 * to the field's type, so every id must exist in the inflated layout. unbind drops the held target
 * and nulls each field, and it may run only once.
 */
package com.jallera.meldarix.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CityMapListUtils$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private CityMapListUtils.ViewHolder target;

  @UiThread
  public CityMapListUtils$ViewHolder_ViewBinding(CityMapListUtils.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the requested
    // type; the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvDowncount = Utils.findRequiredViewAsType(source, R.id.tv_downcount, "field 'tvDowncount'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    // linAudio is bound to the lin_music id, so the field name and the id differ.
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.lin_music, "field 'linAudio'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
    target.bg_map_route = Utils.findRequiredViewAsType(source, R.id.bg_map_route, "field 'bg_map_route'", SimpleDraweeView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ivNewPlay = Utils.findRequiredViewAsType(source, R.id.iv_new_play, "field 'ivNewPlay'", ImageView.class);
    target.pb_v3_0_2 = Utils.findRequiredViewAsType(source, R.id.pb_v3_0_2, "field 'pb_v3_0_2'", ProgressBar.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvSpotsCount = Utils.findRequiredViewAsType(source, R.id.tv_spots_count, "field 'tvSpotsCount'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMapListUtils.ViewHolder target = this.target;
    // A second call finds target null and throws, rather than nulling fields of a holder this
    // binding has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder can no longer be reached through this binding.
    this.target = null;

    // Nulling each field means the holder no longer keeps the views reachable.
    target.tvName = null;
    target.ivCancle = null;
    target.tvCount = null;
    target.ivPlay = null;
    target.seekbar = null;
    target.tvDowncount = null;
    target.recycle = null;
    target.linRoot = null;
    target.back = null;
    target.linAudio = null;
    target.pb = null;
    target.reProgress = null;
    target.bg_map_route = null;
    target.iv_back = null;
    target.ivNewPlay = null;
    target.pb_v3_0_2 = null;
    target.tvCityName = null;
    target.tvSpotsCount = null;
    target.tv_introduce = null;
  }
}
