/*
 * Finds the recycler view and hint layout for the recommended-trip fragment and clears them again
 * on unbind. Both lookups throw if an id is missing or the view has another type. A second unbind
 * call throws because the target is already null.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class RecommendedTripFragment_ViewBinding implements Unbinder {
    private RecommendedTripFragment target;
    @UiThread
    public RecommendedTripFragment_ViewBinding(RecommendedTripFragment target, View source) {
        this.target = target;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.reHint = Utils.findRequiredViewAsType(source, R.id.re_hint, "field 'reHint'", RelativeLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        RecommendedTripFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycle = null;
        target.reHint = null;
    }
}
