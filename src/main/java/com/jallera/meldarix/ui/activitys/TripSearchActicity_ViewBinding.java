/*
 * Fills TripSearchActicity's view fields by resource id and connects the clear icon and the cancel
 * text to its onViewClicked method. unbind reverses both steps. The binding keeps its own
 * references to the two clickable views, so their listeners can still be detached after the
 * activity's fields are nulled. unbind is meant to run once, and a second call throws
 * IllegalStateException.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripSearchActicity_ViewBinding implements Unbinder {
  private TripSearchActicity target;

  private View viewIvCancle;

  private View viewTvCancle;

  @UiThread
  public TripSearchActicity_ViewBinding(TripSearchActicity target) {
    // The window's decor view is the search root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripSearchActicity_ViewBinding(final TripSearchActicity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The raw lookup is kept in view so that one object becomes the field, the stored holder and
    // the listener's owner.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    viewIvCancle = view;
    // Both listeners call one method, which switches on the view id; the debouncing wrapper lets a
    // quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast as LinearLayout to match this activity's field, so the view with this id in this layout
    // must be a LinearLayout.
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.rlSearchSpots = Utils.findRequiredViewAsType(source, R.id.rl_search_spots, "field 'rlSearchSpots'", RelativeLayout.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripSearchActicity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.ivCancle = null;
    target.tvCancle = null;
    target.relayTilte = null;
    target.tvTitle = null;
    target.tvSearchTitle = null;
    target.rlSearchSpots = null;
    target.tvHistoryTitle = null;
    target.tvClearHistory = null;
    target.recycle = null;

    // The holders are used because the activity's fields were nulled above; removing the listeners
    // drops their references to the activity.
    viewIvCancle.setOnClickListener(null);
    viewIvCancle = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
