/*
 * Binds GuideActivity's pager, dot row and text views to views under a root view, and routes
 * clicks on the skip and start texts to onViewClicked. The two clickable views are also kept in
 * fields of their own. That way unbind can detach their listeners after the activity's fields are
 * nulled. When only the activity is given, the window decor view is the root, so the content view
 * must already be set.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.github.lianghanzhen.LazyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only for unbind: the activity's tvJump and tvStart are nulled first, so these fields are
   * what let the listeners be removed.
   */
  private View tvJumpView;
  private View tvStartView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LazyViewPager.class);
    // Found as a plain View first, so the same instance can be cast into tvJump and also receive
    // the click listener; a wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDot = Utils.findRequiredViewAsType(source, R.id.lin_dot, "field 'linDot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A repeat call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvJump = null;
    target.linDot = null;
    target.tvStart = null;
    target.tvSmall = null;
    target.tvBig = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
