/*
 * Connects the five view fields of AddresslessRouteAdapter.ViewHolder to the views under one item
 * root and later releases them. Each id is looked up under source and cast to the field's declared
 * class, and binding fails at once if a view is absent or of another class. unbind clears the
 * stored target before nulling the fields, so a second call throws IllegalStateException instead
 * of running again.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddresslessRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddresslessRouteAdapter.ViewHolder target;

    @UiThread
    public AddresslessRouteAdapter$ViewHolder_ViewBinding(AddresslessRouteAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
        target.ivIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_iv_play, "field 'ivIvPlay'", AppCompatImageView.class);
        target.tvScenicSpotName = Utils.findRequiredViewAsType(source, R.id.tv_scenic_spot_name, "field 'tvScenicSpotName'", AppCompatTextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
        target.tvScenicSpotNumber = Utils.findRequiredViewAsType(source, R.id.tv_scenic_spot_number, "field 'tvScenicSpotNumber'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields still be cleared after the stored reference has already
        // been set to null.
        AddresslessRouteAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImg = null;
        target.ivIvPlay = null;
        target.tvScenicSpotName = null;
        target.tvTag = null;
        target.tvScenicSpotNumber = null;
    }
}
