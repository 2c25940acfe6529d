/*
 * Binds the row views of the map's bottom spot list: the constructor looks up the image, name,
 * count, into-text and container views by id and stores them on the holder, and unbind clears all
 * five and drops the holder.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MainMapBottomAdapter$Holder_ViewBinding implements Unbinder {
  private MainMapBottomAdapter.Holder target;

  @UiThread
  public MainMapBottomAdapter$Holder_ViewBinding(MainMapBottomAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field 'tvInto'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMapBottomAdapter.Holder target = this.target;
    // The null holder marks a cleared binding, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpot = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvInto = null;
    target.lin = null;
  }
}
