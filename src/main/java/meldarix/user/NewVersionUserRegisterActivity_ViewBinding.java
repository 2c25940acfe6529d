/*
 * Connects the registration activity's fields to views found by id under a root view, and routes
 * taps on the confirm button to onTvRegisterLayoutClicked. unbind reverses this by nulling every
 * bound field and removing the click listener. A second call throws because target has already
 * been cleared.
 */
package meldarix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class NewVersionUserRegisterActivity_ViewBinding implements Unbinder {
  private NewVersionUserRegisterActivity target;

  private View registerLayoutView;

  @UiThread
  public NewVersionUserRegisterActivity_ViewBinding(NewVersionUserRegisterActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionUserRegisterActivity_ViewBinding(final NewVersionUserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "field 'tvRegisterLayout' and method 'onTvRegisterLayoutClicked'");
    target.tvRegisterLayout = Utils.castView(view, R.id.tv_comfirm_post_request, "field 'tvRegisterLayout'", TextView.class);
    // Kept so that unbind can detach the listener from the same view.
    registerLayoutView = view;
    // The debouncing listener drops clicks that arrive while one is still being handled, so a
    // quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterLayoutClicked();
      }
    });
    target.tvItoutProtocol = Utils.findRequiredViewAsType(source, R.id.iv_meldarix_protocol, "field 'tvItoutProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionUserRegisterActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabHost = null;
    target.viewPager = null;
    target.tvRegisterLayout = null;
    target.tvItoutProtocol = null;

    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
  }
}
