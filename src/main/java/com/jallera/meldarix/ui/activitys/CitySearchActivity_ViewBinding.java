/*
 * Connects CitySearchActivity's six view fields to its layout, and routes taps on the clear icon
 * and on the tv_other text to onViewClicked. Lookups go through ButterKnife's Utils, which throws,
 * naming the field, when an id is missing or the view has another type. The two clickable views
 * are also kept in their own fields, so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CitySearchActivity_ViewBinding implements Unbinder {
  private CitySearchActivity target;

  private View cancelView;
  private View otherView;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The untyped lookup comes first because the plain view is needed to attach the click
    // listener; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, so one quick double tap does not clear the text or go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.reNoData = Utils.findRequiredViewAsType(source, R.id.re_no_data, "field 'reNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.ivCancle = null;
    target.tvOther = null;
    target.relayTilte = null;
    target.recycle = null;
    target.reNoData = null;

    // Listeners are removed as well as fields nulled, because each view holds its listener and
    // each listener holds the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
