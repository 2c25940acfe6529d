/*
 * Binds UserModifyPasswordActivity's toolbar, email, verification code and new-password fields and
 * routes four clickable views to their handlers. Each handler is called with no argument, unlike
 * the nickname screen's shared onViewClicked(View). The email-cancel icon gets a listener but no
 * activity field, so only this binding keeps it. unbind nulls the seven activity fields, removes
 * all four listeners and refuses a second call.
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

public class UserModifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null value here marks the bindings as already cleared.
     */
    private UserModifyPasswordActivity target;

    /**
     * These hold the four views with listeners so unbind can reach them, including the cancel
     * icon, which has no activity field.
     */
    private View view2131297747;
    private View view2131296826;
    private View view2131297530;
    private View view2131296712;

    @UiThread
    public UserModifyPasswordActivity_ViewBinding(UserModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserModifyPasswordActivity_ViewBinding(final UserModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field, when a required id is missing from the
        // layout or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_email_verify_code, "field 'etEmailVerifyCode'", EditText.class);
        // The send-code label is both stored in a field and wired to onTvSendVerifyCodeClicked.
        view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onTvSendVerifyCodeClicked'");
        target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
        view2131297747 = view;
        // Debouncing drops rapid repeat taps, so one burst of taps sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSendVerifyCodeClicked();
            }
        });
        target.etPwdChange = Utils.findRequiredViewAsType(source, R.id.et_pwd_change, "field 'etPwdChange'", EditText.class);
        // Tapping the eye icon calls onEtPwdShowClicked to toggle password visibility.
        view = Utils.findRequiredView(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShowOrNot' and method 'onEtPwdShowClicked'");
        target.ivPwdShowOrNot = Utils.castView(view, R.id.iv_pwd_show_or_not, "field 'ivPwdShowOrNot'", ImageView.class);
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEtPwdShowClicked();
            }
        });
        // The confirm label is stored as tvPwdModifyConfirm and sends its clicks to the
        // no-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_comfirm_post_request, "field 'tvPwdModifyConfirm' and method 'onViewClicked'");
        target.tvPwdModifyConfirm = Utils.castView(view, R.id.tv_comfirm_post_request, "field 'tvPwdModifyConfirm'", TextView.class);
        view2131297530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Only the listener is bound here; the activity never gets a reference to this view.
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
        UserModifyPasswordActivity target = this.target;
        // Checking before clearing makes a double unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at views after teardown.
        target.toolbar = null;
        target.etEmail = null;
        target.etEmailVerifyCode = null;
        target.tvSendVerifyCode = null;
        target.etPwdChange = null;
        target.ivPwdShowOrNot = null;
        target.tvPwdModifyConfirm = null;

        // Listeners are removed through the fields this binding stored, since the activity no
        // longer holds the views.
        view2131297747.setOnClickListener(null);
        view2131297747 = null;
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131297530.setOnClickListener(null);
        view2131297530 = null;
        view2131296712.setOnClickListener(null);
        view2131296712 = null;
    }
}
