/*
 * Connects ItineraryActivity's @BindView fields and its onViewClicked handler to the views of its
 * layout, and undoes that in unbind. Each view is looked up by id under the given root and cast to
 * the field's type, failing with a message naming the field if it is missing. The back and other
 * views also get debouncing click listeners that forward to onViewClicked.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.github.lianghanzhen.LazyViewPager;

public class ItineraryActivity_ViewBinding implements Unbinder {
  private ItineraryActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View ivBackView;
  private View tvOtherView;

  @UiThread public ItineraryActivity_ViewBinding(ItineraryActivity target) {
    // Uses the window's decor view as the lookup root, so it covers the whole content and must run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ItineraryActivity_ViewBinding(final ItineraryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LazyViewPager.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
  }

  @Override @CallSuper public void unbind() {
    ItineraryActivity target = this.target;
    // A second unbind throws; the target reference is dropped first so the binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.viewPager = null;
    target.tabHost = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
