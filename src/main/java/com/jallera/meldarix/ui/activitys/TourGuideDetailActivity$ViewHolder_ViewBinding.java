/*
 * Fills the four header views of the guide detail holder from a source view, and clears them again
 * when unbound. The constructor looks up each view by id and casts it to the type of the holder's
 * field, and unbind nulls those same fields.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TourGuideDetailActivity$ViewHolder_ViewBinding implements Unbinder {
    private TourGuideDetailActivity.ViewHolder target;

    @UiThread
    public TourGuideDetailActivity$ViewHolder_ViewBinding(TourGuideDetailActivity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an error that names the field if the id is missing or the view has
        // another type, so a layout that drops one of these views fails here.
        target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
        target.tvTourGuideName = Utils.findRequiredViewAsType(source, R.id.tv_tour_guide_name, "field 'tvTourGuideName'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvSpotPrice = Utils.findRequiredViewAsType(source, R.id.tv_spot_price, "field 'tvSpotPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TourGuideDetailActivity.ViewHolder target = this.target;
        // A second unbind throws because the first one cleared target, so a double release is
        // reported, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvUserIcon = null;
        target.tvTourGuideName = null;
        target.tvIntro = null;
        target.tvSpotPrice = null;
    }
}
