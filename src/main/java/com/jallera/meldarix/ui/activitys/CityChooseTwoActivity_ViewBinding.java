/*
 * Connects CityChooseTwoActivity to its views. The constructor finds each required view under a
 * root view, stores it in the activity's fields, and sends clicks on the back icon and tv_other to
 * onViewClicked. Those two views are kept so that unbind can remove their listeners. unbind nulls
 * every bound field and throws if called a second time.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

/**
 * @目标城市选择界面二
 */

public class CityChooseTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released.
   */
  private CityChooseTwoActivity target;

  private View viewIvBack;

  private View viewTvOther;

  @UiThread
  public CityChooseTwoActivity_ViewBinding(CityChooseTwoActivity target) {
    // Searches the window decor view, so every id in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooseTwoActivity_ViewBinding(final CityChooseTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup fail here instead of leaving the field
    // null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing drops quick repeat taps, so one double tap does not post "cityChoose" twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned to fields and get no click listener.
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.relayBar = Utils.findRequiredViewAsType(source, R.id.relay_bar, "field 'relayBar'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooseTwoActivity target = this.target;
    // Throws on a repeated call, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.relayTilte = null;
    target.tvName = null;
    target.tvNumber = null;
    target.relayBar = null;
    target.recycle = null;
    target.lin = null;

    // Removing the listeners drops their hold on the activity through the anonymous classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
