/*
 * Assigns the toolbar field of UserFindPasswordForEmailActivity from the view with id toolbar,
 * searched under a root view that defaults to the window's decor view. unbind nulls the field and
 * the stored target, so the activity no longer holds the view.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserFindPasswordForEmailActivity_ViewBinding implements Unbinder {
  private UserFindPasswordForEmailActivity target;

  @UiThread
  public UserFindPasswordForEmailActivity_ViewBinding(UserFindPasswordForEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFindPasswordForEmailActivity_ViewBinding(UserFindPasswordForEmailActivity target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'toolbar' if the layout lacks this id or holds a view
    // of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFindPasswordForEmailActivity target = this.target;
    // The target is cleared before the field, so calling unbind twice throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
