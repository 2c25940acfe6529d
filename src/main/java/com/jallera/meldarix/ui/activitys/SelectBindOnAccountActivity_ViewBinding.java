/*
 * Wires SelectBindOnAccountActivity's fields to views and routes clicks on the three bind rows to
 * onViewClicked. Each row view is found once, stored both in the activity's field and in a private
 * field here, and given a DebouncingOnClickListener. The private copies let unbind remove those
 * listeners after the activity's fields have been nulled. The one-argument constructor searches
 * the window decor view, and unbind throws if it is called a second time.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SelectBindOnAccountActivity_ViewBinding implements Unbinder {
  private SelectBindOnAccountActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first but still needs these
   * views to detach their listeners.
   */
  private View telephoneView;

  private View emailView;

  private View facebookView;

  @UiThread
  public SelectBindOnAccountActivity_ViewBinding(SelectBindOnAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBindOnAccountActivity_ViewBinding(final SelectBindOnAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvTelephoneContent = Utils.findRequiredViewAsType(source, R.id.tv_telephone_content, "field 'tvTelephoneContent'", TextView.class);
    target.ivTelephone = Utils.findRequiredViewAsType(source, R.id.iv_telephone, "field 'ivTelephone'", ImageView.class);
    // The raw view is fetched before it is cast, so the same object can fill the field, be
    // remembered here and receive the listener. The description names both field and method for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone' and method 'onViewClicked'");
    target.rlTelephone = Utils.castView(view, R.id.rl_telephone, "field 'rlTelephone'", RelativeLayout.class);
    telephoneView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap opens only one binding screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows call the same handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailContent = Utils.findRequiredViewAsType(source, R.id.tv_email_content, "field 'tvEmailContent'", TextView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    target.tvFacebookContent = Utils.findRequiredViewAsType(source, R.id.tv_facebook_content, "field 'tvFacebookContent'", TextView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_facebook, "field 'rlFacebook' and method 'onViewClicked'");
    target.rlFacebook = Utils.castView(view, R.id.rl_facebook, "field 'rlFacebook'", RelativeLayout.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBindOnAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.tvTelephone = null;
    target.tvTelephoneContent = null;
    target.ivTelephone = null;
    target.rlTelephone = null;
    target.tvEmail = null;
    target.tvEmailContent = null;
    target.ivEmail = null;
    target.rlEmail = null;
    target.tvFacebook = null;
    target.tvFacebookContent = null;
    target.ivFacebook = null;
    target.rlFacebook = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the row views
    // from keeping it reachable.
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
