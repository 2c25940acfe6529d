/*
 * Connects UserCenterInfoActivity's @BindView fields and @OnClick methods to its layout. The
 * constructor looks up each id under the source view, casts the view to its field type, and wraps
 * four click handlers in DebouncingOnClickListener. Each clicked view is kept in its own field so
 * unbind can detach its listener. unbind also sets the activity's fields to null and refuses a
 * second call.
 */
package meldarix.user;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserCenterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserCenterInfoActivity target;

  /**
   * Each of these four fields keeps one row that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131297265;

  private View view2131297284;

  private View view2131297264;

  private View view2131297263;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; otherwise
   * the required lookups fail.
   */
  @UiThread
  public UserCenterInfoActivity_ViewBinding(UserCenterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterInfoActivity_ViewBinding(final UserCenterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.rlUserAvatar = Utils.findRequiredViewAsType(source, R.id.rl_user_avatar, "field 'rlUserAvatar'", RelativeLayout.class);
    target.tvNicknameTitle = Utils.findRequiredViewAsType(source, R.id.tv_nickname_title, "field 'tvNicknameTitle'", TextView.class);
    target.tvNicknameTxt = Utils.findRequiredViewAsType(source, R.id.tv_nickname_txt, "field 'tvNicknameTxt'", TextView.class);
    target.rlUserNickname = Utils.findRequiredViewAsType(source, R.id.rl_user_nickname, "field 'rlUserNickname'", RelativeLayout.class);
    target.tvPwdModify = Utils.findRequiredViewAsType(source, R.id.tv_pwd_modify, "field 'tvPwdModify'", TextView.class);
    // A clickable row is looked up once, then cast into its field and given a listener; the
    // description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_user_pwd_modify, "field 'rlUserPwdModify' and method 'onViewClicked'");
    target.rlUserPwdModify = Utils.castView(view, R.id.rl_user_pwd_modify, "field 'rlUserPwdModify'", RelativeLayout.class);
    view2131297265 = view;
    // The debouncing wrapper ignores a second click that arrives before it re-enables itself, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_logout_layout, "field 'rvLogoutLayout' and method 'onLogOutClicked'");
    target.rvLogoutLayout = Utils.castView(view, R.id.rv_logout_layout, "field 'rvLogoutLayout'", RelativeLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_photo_modify, "field 'rvPhotoModify' and method 'onUploadIcon'");
    target.rvPhotoModify = Utils.castView(view, R.id.rl_user_photo_modify, "field 'rvPhotoModify'", RelativeLayout.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_nickname_modify, "field 'rlUserNickNameModify' and method 'onNickNmaeModify'");
    target.rlUserNickNameModify = Utils.castView(view, R.id.rl_user_nickname_modify, "field 'rlUserNickNameModify'", RelativeLayout.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickNmaeModify();
      }
    });
    // These views only fill fields; the last two rows receive their listeners in the activity's
    // initListener.
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
    target.tvNickNameContent = Utils.findRequiredViewAsType(source, R.id.tv_nickname_content, "field 'tvNickNameContent'", TextView.class);
    target.rl_bind_on_account = Utils.findRequiredViewAsType(source, R.id.rl_bind_on_account, "field 'rl_bind_on_account'", RelativeLayout.class);
    target.rl_wfwb = Utils.findRequiredViewAsType(source, R.id.rl_wfwb, "field 'rl_wfwb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAvatar = null;
    target.civAvatar = null;
    target.rlUserAvatar = null;
    target.tvNicknameTitle = null;
    target.tvNicknameTxt = null;
    target.rlUserNickname = null;
    target.tvPwdModify = null;
    target.rlUserPwdModify = null;
    target.rvLogoutLayout = null;
    target.rvPhotoModify = null;
    target.rlUserNickNameModify = null;
    target.sdvUserIcon = null;
    target.tvNickNameContent = null;
    target.rl_bind_on_account = null;
    target.rl_wfwb = null;

    // Removing the listeners drops the anonymous classes that refer to the activity through
    // target.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
