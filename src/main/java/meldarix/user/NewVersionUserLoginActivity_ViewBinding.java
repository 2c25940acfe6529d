/*
 * Links the six @BindView fields of the login activity to views found under a root view, and
 * unbind sets them back to null. The one-argument constructor uses the window's decor view as that
 * root. A missing id, or a view of the wrong type, makes Utils.findRequiredViewAsType throw an
 * exception that names the field.
 */
package meldarix.user;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class NewVersionUserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private NewVersionUserLoginActivity target;

  @UiThread
  public NewVersionUserLoginActivity_ViewBinding(NewVersionUserLoginActivity target) {
    // With the decor view as root, the lookup covers every view in the window, so the content view
    // must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionUserLoginActivity_ViewBinding(NewVersionUserLoginActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvRegisterFast = Utils.findRequiredViewAsType(source, R.id.tv_register_fast, "field 'tvRegisterFast'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_post_request, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionUserLoginActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.tabHost = null;
    target.viewPager = null;
    target.tvRegisterFast = null;
    target.tvForgetPassword = null;
    target.tvConfirm = null;
  }
}
