/*
 * Binds ExpertSpots items into item_tour_guide_detail rows through BaseQuickAdapter. convert casts
 * each item and passes it to bindSpot. bindSpot loads the spot image with Fresco, fills the spot
 * and city names, and sets a fixed play icon.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.ExpertSpotsBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 说明:导游主页-作品
 */
public class ExpertsHomePageAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is outside bindSpot's try block, so an item of another type throws
        // ClassCastException from convert.
        bindSpot(helper, (ExpertSpotsBean.ExpertSpots) item);
    }


    public ExpertsHomePageAdapter(@Nullable List data) {
        super(R.layout.item_tour_guide_detail, data);
    }

    protected void bindSpot(BaseViewHolder holder, final ExpertSpotsBean.ExpertSpots item) {
        try {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.sdv_img);
            String spotImagePath = item.getSpotImagePath();
            ImageLoader.getInstance().frescoImageDisplay(simpleDraweeView, spotImagePath);

            TextView spotName = (TextView) holder.getView(R.id.tv_scenic_area_name);
            TextView areaName = (TextView) holder.getView(R.id.tv_scenic_area);
            String spotName_ = item.getSpotName();
            // Null or empty names become "", so a recycled row never keeps the previous item's
            // text.
            spotName.setText(TextUtils.isEmpty(spotName_) ? "" : spotName_);
            String areaName_ = item.getCityName();
            areaName.setText(TextUtils.isEmpty(areaName_) ? "" : areaName_);
            AppCompatImageView iv_play = (AppCompatImageView) holder.getView(R.id.iv_play);
            iv_play.setImageResource(R.mipmap.shipin);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, leaving any later views in the row as a
            // recycled row last set them.
            e.printStackTrace();
        }
    }
}
