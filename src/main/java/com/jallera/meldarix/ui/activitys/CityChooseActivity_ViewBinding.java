/*
 * Connects CityChooseActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and sends clicks on the search, other, city and
 * location text views to the activity's onViewClicked. The four clickable views are also kept here
 * so that unbind can detach their listeners later. unbind may run only once after construction: it
 * clears the activity's view fields and the listeners, and a second call throws.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.CustomExpandableListView;
import com.smartrefresh.layout.SmartRefreshLayout;

/**
 * @目标城市选择首页
 */

public class CityChooseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private CityChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The three view fields
   * below serve the same purpose.
   */
  private View viewTvSearch;

  private View viewTvOther;

  private View viewTvCity;

  private View viewTvLocation;

  @UiThread
  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooseActivity_ViewBinding(final CityChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and cast in one step. A wrong view type in the layout
    // makes binding fail here rather than at first use.
    target.exandList = Utils.findRequiredViewAsType(source, R.id.exandList, "field 'exandList'", CustomExpandableListView.class);
    target.activityCityChoose = Utils.findRequiredViewAsType(source, R.id.activity_city_choose, "field 'activityCityChoose'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the field can be nulled before the activity's view
    // fields are cleared.
    CityChooseActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvOther = null;
    target.tvCity = null;
    target.tvLocation = null;
    target.exandList = null;
    target.activityCityChoose = null;
    target.lin = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.pb = null;
    target.reProgress = null;

    // Each listener refers to target through its anonymous class. Removing the listeners stops
    // these views from keeping the activity reachable.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
  }
}
