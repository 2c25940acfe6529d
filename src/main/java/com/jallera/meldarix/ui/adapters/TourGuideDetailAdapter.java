/*
 * Binds tourist-city spot items into item_tour_guide_detail rows, loading the cover image through
 * ImageLoader and showing the spot and city names. BaseQuickAdapter calls convert for each row,
 * and convert hands the item to bindSpot.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TourGuideDetailAdapter extends BaseQuickAdapter {
    private List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> beans;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be TouristCitySpotListBean instances, otherwise the cast throws
        // ClassCastException.
        bindSpot(helper, (TouristCitySpotBean.DataBean.TouristCitySpotListBean) item);
    }

    public TourGuideDetailAdapter(@Nullable List data) {
        super(R.layout.item_tour_guide_detail, data);
        this.beans = data;
    }

    protected void bindSpot(BaseViewHolder helper, TouristCitySpotBean.DataBean.TouristCitySpotListBean item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        String spotCoverThumb = item.getSpotCoverPath();
        ImageLoader.getInstance().frescoImageDisplay(sdvImg,spotCoverThumb);
        TextView tvSpotName = helper.getView(R.id.tv_scenic_area_name);
        TextView tvSpotPlace = helper.getView(R.id.tv_scenic_area);
        // Appending an empty string turns a null name or city into the text null rather than
        // passing null to setText.
        tvSpotName.setText(item.getSpotName() + "");
        tvSpotPlace.setText(item.getCityName() + "");
    }
}
