/*
 * Binds the row's tv_select_bank view into the view holder's tvSelectBank field when constructed,
 * and clears that field on unbind. A second unbind throws, because the first call has already
 * nulled the stored target.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SelectBanNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBanNameAdapter.ViewHolder target;

  @UiThread
  public SelectBanNameAdapter$ViewHolder_ViewBinding(SelectBanNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife throws here if the view is missing or is not an AppCompatTextView; the quoted
    // field name appears in that error.
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBanNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectBank = null;
  }
}
