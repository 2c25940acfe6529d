/*
 * Looks up the header views of ExpertsHomePageActivity.ViewHolder inside a given source view and
 * writes them into the holder's fields, then clears those fields on unbind. The constructor does
 * all the binding at once, and unbind may run only once per binding object.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ExpertsHomePageActivity$ViewHolder_ViewBinding implements Unbinder {
  private ExpertsHomePageActivity.ViewHolder target;

  @UiThread
  public ExpertsHomePageActivity$ViewHolder_ViewBinding(ExpertsHomePageActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type.
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    target.tvTourGuideName = Utils.findRequiredViewAsType(source, R.id.tv_tour_guide_name, "field 'tvTourGuideName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsHomePageActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvUserIcon = null;
    target.tvTourGuideName = null;
    target.tvIntro = null;
  }
}
