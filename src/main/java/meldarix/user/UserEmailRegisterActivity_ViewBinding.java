/*
 * Connects UserEmailRegisterActivity's fields and click methods to its layout. It binds eight
 * fields and attaches debounced listeners to four views, which call onTvRegisterLayoutClicked,
 * onTvSendVerifyCodeClicked, onEtPwdShowClicked and onIvEmailAccountCancelClicked. The four
 * clicked views are stored so unbind can remove their listeners after setting the fields to null.
 * A second unbind throws.
 */
package meldarix.user;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserEmailRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private UserEmailRegisterActivity target;

  /**
   * The four view fields each keep one view that got a click listener, for unbind to detach.
   */
  private View view2131297530;

  private View view2131297747;

  private View view2131296826;

  private View view2131296712;

  /**
   * Looks up views from the window's decor view, so it needs the content view set first.
   */
  @UiThread
  public UserEmailRegisterActivity_ViewBinding(UserEmailRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEmailRegisterActivity_ViewBinding(final UserEmailRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_email_verify_code, "field 'etEmailVerifyCode'", EditText.class);
    // The layout id tv_comfirm_post_request fills tvRegisterLayout; field and id names differ, and
    // both appear in the lookup message.
    view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "field 'tvRegisterLayout' and method 'onTvRegisterLayoutClicked'");
    target.tvRegisterLayout = Utils.castView(view, R.id.tv_comfirm_post_request, "field 'tvRegisterLayout'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onTvSendVerifyCodeClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendVerifyCodeClicked();
      }
    });
    // The view with id iv_meldarix_protocol is cast to TextView; if the layout declares another
    // type there, the lookup throws.
    target.tvItoutProtocol = Utils.findRequiredViewAsType(source, R.id.iv_meldarix_protocol, "field 'tvItoutProtocol'", TextView.class);
    target.etPwdSetting = Utils.findRequiredViewAsType(source, R.id.et_pwd_setting, "field 'etPwdSetting'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow' and method 'onEtPwdShowClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtPwdShowClicked();
      }
    });
    // The cancel icon only gets a listener and fills no field, so unbind clears just the stored
    // view.
    view = Utils.findRequiredView(source, R.id.iv_account_cancel, "method 'onIvEmailAccountCancelClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvEmailAccountCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEmailRegisterActivity target = this.target;
    // Fails fast when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEmail = null;
    target.etEmailVerifyCode = null;
    target.tvRegisterLayout = null;
    target.tvSendVerifyCode = null;
    target.tvItoutProtocol = null;
    target.etPwdSetting = null;
    target.ivPwdShow = null;

    // All four stored views lose their listeners, including the cancel icon, which has no field on
    // the activity.
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
