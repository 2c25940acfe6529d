/*
 * Fills MainMapViewPagerFragment's six view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up each id in source and casts it to the field's type. After
 * unbind, the fragment's view fields are null and the binding cannot be used again.
 */
package com.jallera.meldarix.ui.fragments;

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

public class MainMapViewPagerFragment_ViewBinding implements Unbinder {
  private MainMapViewPagerFragment target;

  @UiThread
  public MainMapViewPagerFragment_ViewBinding(MainMapViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMapViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.ivSpot = null;
    target.tvName = null;
    target.tvNumber = null;
    target.lin = null;
    target.tvSeq = null;
    target.re = null;
  }
}
