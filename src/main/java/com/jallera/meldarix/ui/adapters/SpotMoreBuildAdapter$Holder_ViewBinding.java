/*
 * Attaches a SpotMoreBuildAdapter.Holder to its image, text and linear layout views. The
 * constructor finds each required view by id under the source view and stores it in the holder,
 * and unbind clears those fields. A missing id makes the lookup throw, and calling unbind twice
 * throws IllegalStateException.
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

public class SpotMoreBuildAdapter$Holder_ViewBinding implements Unbinder {
  private SpotMoreBuildAdapter.Holder target;

  @UiThread
  public SpotMoreBuildAdapter$Holder_ViewBinding(SpotMoreBuildAdapter.Holder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotMoreBuildAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.lin = null;
  }
}
