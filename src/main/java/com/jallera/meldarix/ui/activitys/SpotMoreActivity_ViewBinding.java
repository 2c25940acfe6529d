/*
 * Binds SpotMoreActivity's views in ButterKnife's style. The constructor looks up each view by id
 * in the source view, checks its type, assigns it to the activity's field and connects tv_back to
 * onViewClicked. unbind sets every field back to null and removes the back button's listener. A
 * required lookup throws if its id is missing or the view has another type, so the source view
 * must already contain the activity's layout.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SpotMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private SpotMoreActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public SpotMoreActivity_ViewBinding(SpotMoreActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotMoreActivity_ViewBinding(final SpotMoreActivity target, View source) {
    this.target = target;

    View view;
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.linTransport = Utils.findRequiredViewAsType(source, R.id.lin_transport, "field 'linTransport'", LinearLayout.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.linOpenTime = Utils.findRequiredViewAsType(source, R.id.lin_open_time, "field 'linOpenTime'", LinearLayout.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.linTicket = Utils.findRequiredViewAsType(source, R.id.lin_ticket, "field 'linTicket'", LinearLayout.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.linLight = Utils.findRequiredViewAsType(source, R.id.lin_light, "field 'linLight'", LinearLayout.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    target.linStrategy = Utils.findRequiredViewAsType(source, R.id.lin_strategy, "field 'linStrategy'", LinearLayout.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    target.linWebsite = Utils.findRequiredViewAsType(source, R.id.lin_website, "field 'linWebsite'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.linIntro = Utils.findRequiredViewAsType(source, R.id.lin_intro, "field 'linIntro'", LinearLayout.class);
    // tv_back is looked up once as a plain View, so one reference serves both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    // The debouncing listener forwards clicks to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'linTag'", LinearLayout.class);
    target.linSheshi = Utils.findRequiredViewAsType(source, R.id.lin_sheshi, "field 'linSheshi'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotMoreActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpot = null;
    target.tvName = null;
    target.tvLocal = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.recycle = null;
    target.tvAddress = null;
    target.linAddress = null;
    target.tvTransport = null;
    target.linTransport = null;
    target.tvOpenTime = null;
    target.linOpenTime = null;
    target.tvTicket = null;
    target.linTicket = null;
    target.tvLight = null;
    target.linLight = null;
    target.tvStrategy = null;
    target.linStrategy = null;
    target.tvWebsite = null;
    target.linWebsite = null;
    target.tvIntro = null;
    target.linIntro = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.linTag = null;
    target.linSheshi = null;
    target.tvTime = null;
    target.tvTimeType = null;
    target.reProgress = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
