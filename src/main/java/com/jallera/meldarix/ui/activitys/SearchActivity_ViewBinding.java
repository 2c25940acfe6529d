/*
 * Connects each annotated view field of SearchActivity to the view with the matching id inside a
 * source view, and later releases them. The one-argument constructor uses the activity window's
 * decor view as the source, so the layout must already be set when it runs. unbind nulls every
 * field and clears the stored target, so a second call fails.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.TagsContainerLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class; the quoted field name is what that error reports.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", AppCompatEditText.class);
        target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", TextView.class);
        target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
        target.tvHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.tv_historical_search, "field 'tvHistoricalSearch'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        target.rlSearchRecord = Utils.findRequiredViewAsType(source, R.id.rl_search_record, "field 'rlSearchRecord'", RelativeLayout.class);
        target.tabHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.tab_historical_search, "field 'tabHistoricalSearch'", TagsContainerLayout.class);
        target.llHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.ll_historical_search, "field 'llHistoricalSearch'", LinearLayout.class);
        target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
        target.tabHotSearch = Utils.findRequiredViewAsType(source, R.id.tab_hot_search, "field 'tabHotSearch'", TagsContainerLayout.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        target.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", NestedScrollView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.rlRecycle = Utils.findRequiredViewAsType(source, R.id.rl_recycle, "field 'rlRecycle'", RelativeLayout.class);
        target.tvStillMore = Utils.findRequiredViewAsType(source, R.id.tv_still_more, "field 'tvStillMore'", TextView.class);
        target.llNoSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_no_search_result, "field 'llNoSearchResult'", LinearLayout.class);
        target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding instance cannot be reused once
        // unbind has started.
        this.target = null;

        // Each reference is dropped so the views are no longer held by the activity; after this
        // the activity's view fields are null and must not be used.
        target.ivBack = null;
        target.edSearch = null;
        target.rlCancel = null;
        target.relayTilte = null;
        target.tvHistoricalSearch = null;
        target.ivDelete = null;
        target.rlSearchRecord = null;
        target.tabHistoricalSearch = null;
        target.llHistoricalSearch = null;
        target.tvHotSearch = null;
        target.tabHotSearch = null;
        target.llHotSearch = null;
        target.svTag = null;
        target.recycle = null;
        target.rlRecycle = null;
        target.tvStillMore = null;
        target.llNoSearchResult = null;
        target.rlNoResult = null;
    }
}
