/*
 * Connects the login layout to UserLoginActivity and later disconnects it. The constructor fills
 * ten view fields on the activity and sends clicks on seven views to the activity's handlers, each
 * through a debouncing listener. Each of those seven views is kept in a private field here so
 * unbind can remove its listener. The account-cancel view is kept only here and has no field on
 * the activity, while tvThirdTxt is bound without a click handler. The Facebook icon's clicks go
 * to onViewClicked.
 */
package meldarix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared, so a second unbind fails.
   */
  private UserLoginActivity target;

  private View viewPwdShow;

  private View viewLoginWithEmail;

  private View viewRegisterFast;

  private View viewForgetPassword;

  private View viewWxLogin;

  private View viewFbLogin;

  private View viewAccountCancel;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the decor view as the root, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string only names the binding in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_login, "field 'etPwdLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow' and method 'onIvPwdShowClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
    viewPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvPwdShowClicked();
      }
    });
    // This id is the email-login button; its clicks go to onTvLoginWithEmailClicked, which sends
    // the login request.
    view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "field 'tvLoginWithEmail' and method 'onTvLoginWithEmailClicked'");
    target.tvLoginWithEmail = Utils.castView(view, R.id.tv_comfirm_post_request, "field 'tvLoginWithEmail'", TextView.class);
    viewLoginWithEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvLoginWithEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_fast, "field 'tvRegisterFast' and method 'onTvRegisterFastClicked'");
    target.tvRegisterFast = Utils.castView(view, R.id.tv_register_fast, "field 'tvRegisterFast'", TextView.class);
    viewRegisterFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvRegisterFastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvForgetPasswordClicked();
      }
    });
    // Bound as a field only; no click handler is attached.
    target.tvThirdTxt = Utils.findRequiredViewAsType(source, R.id.tv_third_txt, "field 'tvThirdTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onIvWxLoginClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvWxLoginClicked();
      }
    });
    // The Facebook icon is routed to onViewClicked, which starts the Facebook sign-in.
    view = Utils.findRequiredView(source, R.id.iv_fb_login, "field 'ivFbLogin' and method 'onViewClicked'");
    target.ivFbLogin = Utils.castView(view, R.id.iv_fb_login, "field 'ivFbLogin'", ImageView.class);
    viewFbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Only a click handler is bound, so unbind reaches this view through viewAccountCancel alone.
    view = Utils.findRequiredView(source, R.id.iv_account_cancel, "method 'onIvEmailAccountCancelClicked'");
    viewAccountCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvEmailAccountCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEmail = null;
    target.etPwdLogin = null;
    target.ivPwdShow = null;
    target.tvLoginWithEmail = null;
    target.tvRegisterFast = null;
    target.tvForgetPassword = null;
    target.tvThirdTxt = null;
    target.ivWxLogin = null;
    target.ivFbLogin = null;

    // Each listener captures the activity, so clearing them stops the views from keeping the
    // destroyed activity reachable.
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewLoginWithEmail.setOnClickListener(null);
    viewLoginWithEmail = null;
    viewRegisterFast.setOnClickListener(null);
    viewRegisterFast = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewFbLogin.setOnClickListener(null);
    viewFbLogin = null;
    viewAccountCancel.setOnClickListener(null);
    viewAccountCancel = null;
  }
}
