/*
 * Connects SearchAddressActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's field. For the six clickable views, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and removing those listeners, and it may run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SearchAddressActivity target;

  /**
   * The six clickable views are also kept here, so unbind can still detach their listeners after
   * it has nulled the activity's fields.
   */
  private View viewIvReturn;

  private View viewTvCancel;

  private View viewTvNoAddress;

  private View viewTvCurrentPosition;

  private View viewIvDelete;

  private View viewTvAllSearchRecord;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the description names the field and method the view serves, for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", AppCompatImageView.class);
    viewIvReturn = view;
    // Clicks arriving too soon after one already handled are dropped, so a quick double tap on
    // iv_return calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single step.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleResult = Utils.findRequiredViewAsType(source, R.id.recycle_result, "field 'recycleResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'tvNoAddress'", AppCompatTextView.class);
    viewTvNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_position, "field 'tvCurrentPosition' and method 'onViewClicked'");
    target.tvCurrentPosition = Utils.castView(view, R.id.tv_current_position, "field 'tvCurrentPosition'", AppCompatTextView.class);
    viewTvCurrentPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistoricalRecords = Utils.findRequiredViewAsType(source, R.id.tv_historical_records, "field 'tvHistoricalRecords'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_search_record, "field 'tvAllSearchRecord' and method 'onViewClicked'");
    target.tvAllSearchRecord = Utils.castView(view, R.id.tv_all_search_record, "field 'tvAllSearchRecord'", AppCompatTextView.class);
    viewTvAllSearchRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.llHistorical = Utils.findRequiredViewAsType(source, R.id.ll_historical, "field 'llHistorical'", LinearLayout.class);
    target.rl_historical_records = Utils.findRequiredViewAsType(source, R.id.rl_historical_records, "field 'rl_historical_records'", RelativeLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ivReturn = null;
    target.edSearch = null;
    target.tvCancel = null;
    target.recycleResult = null;
    target.tvNoAddress = null;
    target.tvCurrentPosition = null;
    target.tvHistoricalRecords = null;
    target.ivDelete = null;
    target.recycle = null;
    target.tvAllSearchRecord = null;
    target.llAddressInfo = null;
    target.llHistorical = null;
    target.rl_historical_records = null;
    target.llResult = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvNoAddress.setOnClickListener(null);
    viewTvNoAddress = null;
    viewTvCurrentPosition.setOnClickListener(null);
    viewTvCurrentPosition = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvAllSearchRecord.setOnClickListener(null);
    viewTvAllSearchRecord = null;
  }
}
