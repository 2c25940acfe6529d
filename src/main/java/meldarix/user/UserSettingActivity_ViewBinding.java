/*
 * Connects a UserSettingActivity to the views in its layout using Butter Knife helpers. The
 * constructor looks up each required view, stores it in the activity's matching field, and
 * attaches debounced click listeners that forward to the activity's handler methods. The views
 * that get listeners are also kept here, so unbind can detach those listeners and null the
 * activity's fields. The constructor must run after the activity's content view is set, and unbind
 * may be called only once.
 */
package meldarix.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private UserSettingActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. Four of them (about_us,
   * app_version_info, rl_invite_code and rl_audio_record) have no matching field on the activity.
   */
  private View viewRelayDown;
  private View viewRelayLang;
  private View viewRelayIsclaimer;
  private View viewTvGoLogin;
  private View viewRlLogin;
  private View viewAboutUs;
  private View viewAppVersionInfo;
  private View viewRlInviteCode;
  private View viewRlAudioRecord;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so a layout that
    // lacks any of these views fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.relay_down, "field 'relayDown' and method 'onViewClicked'");
    target.relayDown = Utils.castView(view, R.id.relay_down, "field 'relayDown'", RelativeLayout.class);
    viewRelayDown = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Several rows share onViewClicked, which gets the clicked view so it can tell the rows
        // apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_lang, "field 'relayLang' and method 'onViewClicked'");
    target.relayLang = Utils.castView(view, R.id.relay_lang, "field 'relayLang'", RelativeLayout.class);
    viewRelayLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_isclaimer, "field 'relay_isclaimer' and method 'onViewClicked'");
    target.relay_isclaimer = Utils.castView(view, R.id.relay_isclaimer, "field 'relay_isclaimer'", RelativeLayout.class);
    viewRelayIsclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCurrentAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_current_app_info, "field 'tvCurrentAppInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onTvGoLoginClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    viewTvGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onViewClicked, this handler takes no view argument.
        target.onTvGoLoginClicked();
      }
    });
    // The field ivArrowRightEnter is bound to the rl_user_info_center view as a plain View, with
    // no cast and no click listener.
    target.ivArrowRightEnter = Utils.findRequiredView(source, R.id.rl_user_info_center, "field 'ivArrowRightEnter'");
    target.iv_new_version_tips = Utils.findRequiredViewAsType(source, R.id.iv_new_version_tips, "field 'iv_new_version_tips'", ImageView.class);
    target.view_onclick = Utils.findRequiredView(source, R.id.view_onclick, "field 'view_onclick'");
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'userAvatar'", SimpleDraweeView.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onUpdateUserInfoClicked'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateUserInfoClicked();
      }
    });
    // Bound only for its click listener; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version_info, "method 'onViewClicked'");
    viewAppVersionInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_code, "method 'onViewClicked'");
    viewRlInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks here call audioRecord with no arguments.
    view = Utils.findRequiredView(source, R.id.rl_audio_record, "method 'audioRecord'");
    viewRlAudioRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.audioRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.relayDown = null;
    target.relayLang = null;
    target.relay_isclaimer = null;
    target.tvId = null;
    target.tvCurrentAppInfo = null;
    target.tvGoLogin = null;
    target.ivArrowRightEnter = null;
    target.iv_new_version_tips = null;
    target.view_onclick = null;
    target.userAvatar = null;
    target.llNoLogin = null;
    target.rl_login = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds, and nulling the field releases the view.
    viewRelayDown.setOnClickListener(null);
    viewRelayDown = null;
    viewRelayLang.setOnClickListener(null);
    viewRelayLang = null;
    viewRelayIsclaimer.setOnClickListener(null);
    viewRelayIsclaimer = null;
    viewTvGoLogin.setOnClickListener(null);
    viewTvGoLogin = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewAppVersionInfo.setOnClickListener(null);
    viewAppVersionInfo = null;
    viewRlInviteCode.setOnClickListener(null);
    viewRlInviteCode = null;
    viewRlAudioRecord.setOnClickListener(null);
    viewRlAudioRecord = null;
  }
}
