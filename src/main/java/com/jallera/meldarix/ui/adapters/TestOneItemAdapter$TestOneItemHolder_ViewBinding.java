/*
 * Generated binding that fills the TestOneItemHolder view fields from a row view and clears them
 * again. The constructor looks up each of the eight views by id and casts it, and unbind nulls the
 * same eight fields. The holder's constructor creates this binding through ButterKnife.bind, and
 * unbind may run only once per binding.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class TestOneItemAdapter$TestOneItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, and that is how a second unbind is detected.
     */
    private TestOneItemAdapter.TestOneItemHolder target;

    @UiThread
    public TestOneItemAdapter$TestOneItemHolder_ViewBinding(TestOneItemAdapter.TestOneItemHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the view or
        // the view has another type, so the row layout must contain all eight ids with these
        // types.
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", SimpleDraweeView.class);
        target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
        target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestOneItemAdapter.TestOneItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivPoint = null;
        target.tvSeq = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvRouteName = null;
        target.tvTime = null;
        target.ivList = null;
        target.swipelayout = null;
    }
}
