/*
 * Connects NewVersionFindPasswordActivity to its layout with ButterKnife. The constructor looks up
 * the toolbar, tab layout and view pager by id and stores them in the activity's fields. It then
 * hooks the confirm button to onTvRegisterLayoutClicked through a debouncing click listener.
 * unbind reverses all of this and may run only once.
 */
package meldarix.user;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class NewVersionFindPasswordActivity_ViewBinding implements Unbinder {
  private NewVersionFindPasswordActivity target;

  private View view2131297530;

  @UiThread
  public NewVersionFindPasswordActivity_ViewBinding(NewVersionFindPasswordActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionFindPasswordActivity_ViewBinding(final NewVersionFindPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "method 'onTvRegisterLayoutClicked'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRegisterLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // reset to null afterwards.
    NewVersionFindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabHost = null;
    target.viewPager = null;

    view2131297530.setOnClickListener(null);
    view2131297530 = null;
  }
}
