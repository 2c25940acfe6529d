/*
 * Connects the forgot-password layout to UserForgetPasswordActivity and later disconnects it. The
 * constructor looks up each required view under a root view, stores it in the activity's fields,
 * and sends clicks on four views to the activity's handler methods. Each clickable view is also
 * kept in a private field here so that unbind can remove its listener. unbind works only once: it
 * clears target first, so a second call throws.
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

public class UserForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private UserForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener; the matching activity field is cleared
   * separately.
   */
  private View viewSendVerifyCode;

  private View viewPwdShow;

  private View viewConfirmRequest;

  /**
   * The account-cancel view has no field on the activity, so this is the only reference unbind can
   * use to reach it.
   */
  private View viewAccountCancel;

  @UiThread
  public UserForgetPasswordActivity_ViewBinding(UserForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserForgetPasswordActivity_ViewBinding(final UserForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Toolbar; the quoted text only names the
    // binding in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_email_verify_code, "field 'etEmailVerifyCode'", EditText.class);
    // Done as a lookup and then a cast, because the same view fills a field and also gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onTvSendVerifyCodeClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so
    // one tap triggers one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvSendVerifyCodeClicked();
      }
    });
    target.etPwdChange = Utils.findRequiredViewAsType(source, R.id.et_pwd_change, "field 'etPwdChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow' and method 'onIvPwdShowClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
    viewPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvPwdShowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_comfirm_post_request, "field 'tvForgetPassword'", TextView.class);
    viewConfirmRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvForgetPasswordClicked();
      }
    });
    // Only a click handler is bound here; the view is not stored on the activity.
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
    UserForgetPasswordActivity target = this.target;
    // Stops a second unbind from clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEmail = null;
    target.etEmailVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.etPwdChange = null;
    target.ivPwdShow = null;
    target.tvForgetPassword = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewConfirmRequest.setOnClickListener(null);
    viewConfirmRequest = null;
    viewAccountCancel.setOnClickListener(null);
    viewAccountCancel = null;
  }
}
