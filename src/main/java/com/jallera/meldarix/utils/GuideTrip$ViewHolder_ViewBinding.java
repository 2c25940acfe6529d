/*
 * Wires a GuideTrip.ViewHolder to the views of an inflated layout and later clears those
 * references. ButterKnife.bind runs the constructor, which looks up eight views by id under source
 * and assigns them to the holder's fields; unbind nulls the same fields and may run only once per
 * binding.
 */
package com.jallera.meldarix.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class GuideTrip$ViewHolder_ViewBinding implements Unbinder {
  private GuideTrip.ViewHolder target;

  @UiThread
  public GuideTrip$ViewHolder_ViewBinding(GuideTrip.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if source lacks
    // the id or the view there is not of the requested class, so a layout missing any of these ids
    // fails at bind time.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
    target.linMenu = Utils.findRequiredViewAsType(source, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideTrip.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.ivAdd = null;
    target.linAdd = null;
    target.ivList = null;
    target.linMenu = null;
    target.ivDetail = null;
    target.linDetail = null;
    target.tvKnow = null;
    target.rootView = null;
  }
}
