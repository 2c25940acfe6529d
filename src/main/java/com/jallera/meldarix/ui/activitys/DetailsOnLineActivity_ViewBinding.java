/*
 * Connects the fields of a DetailsOnLineActivity to the views of its layout, then clears them
 * again. The one-argument constructor uses the window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each required view by resource id
 * and casts it to the field's declared type. ButterKnife's Utils fails with an exception naming
 * the quoted field if a view is missing or has another type. unbind runs once and sets each of the
 * thirteen fields it filled back to null.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetailsOnLineActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; it becomes null there, which is how a second unbind call is
     * detected.
     */
    private DetailsOnLineActivity target;

    @UiThread
    public DetailsOnLineActivity_ViewBinding(DetailsOnLineActivity target) {
        // The activity's content view must already be set, because the decor view is the root
        // searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsOnLineActivity_ViewBinding(DetailsOnLineActivity target, View source) {
        this.target = target;

        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.llContentBottomSheet = Utils.findRequiredViewAsType(source, R.id.cl_content_bottom_sheet, "field 'llContentBottomSheet'", CoordinatorLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
        target.tvScenicSpotTime = Utils.findRequiredViewAsType(source, R.id.tv_scenic_spot_time, "field 'tvScenicSpotTime'", AppCompatTextView.class);
        target.tv_tag_location = Utils.findRequiredViewAsType(source, R.id.tv_tag_location, "field 'tv_tag_location'", AppCompatTextView.class);
        target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cv_cardView, "field 'cvCardView'", CardView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivLocalisation = Utils.findRequiredViewAsType(source, R.id.iv_localisation, "field 'ivLocalisation'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsOnLineActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws here instead of
        // silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these fields, because every one of them is null.
        target.mapContainer = null;
        target.clContainer = null;
        target.llContentBottomSheet = null;
        target.ivBack = null;
        target.sdvImg = null;
        target.tvName = null;
        target.tvTag = null;
        target.tvScenicSpotTime = null;
        target.tv_tag_location = null;
        target.cvCardView = null;
        target.tablayout = null;
        target.flContent = null;
        target.ivLocalisation = null;
    }
}
