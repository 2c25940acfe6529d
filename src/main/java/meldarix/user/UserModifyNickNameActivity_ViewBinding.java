/*
 * Connects UserModifyNickNameActivity's annotated fields and click handlers to views under a root
 * view. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each view by id, assigns it to the activity field and puts a debouncing
 * click listener on the save label and the clear icon. unbind undoes this by nulling the activity
 * fields and removing the listeners, and it may run only once.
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

public class UserModifyNickNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UserModifyNickNameActivity target;

    /**
     * These hold the two clickable views so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View view2131297722;
    private View view2131296750;

    @UiThread
    public UserModifyNickNameActivity_ViewBinding(UserModifyNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserModifyNickNameActivity_ViewBinding(final UserModifyNickNameActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView fails with this description if the id is absent, and castView then
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_reset_nickname_save, "field 'tvResetNickNameSave' and method 'onViewClicked'");
        target.tvResetNickNameSave = Utils.castView(view, R.id.tv_reset_nickname_save, "field 'tvResetNickNameSave'", TextView.class);
        view2131297722 = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNickNameContent = Utils.findRequiredViewAsType(source, R.id.et_reset_nickname_content, "field 'etNickNameContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete', method 'onViewClicked', and method 'onDeleteNickName'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131296750 = view;
        // A clear-icon tap runs onViewClicked first, then onDeleteNickName.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onDeleteNickName();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserModifyNickNameActivity target = this.target;
        // Calling unbind again fails here, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvResetNickNameSave = null;
        target.etNickNameContent = null;
        target.ivDelete = null;

        view2131297722.setOnClickListener(null);
        view2131297722 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
    }
}
