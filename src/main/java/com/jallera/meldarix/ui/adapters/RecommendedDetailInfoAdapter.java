/*
 * Binds a day-by-day route: header rows show one day's totals, and content rows show one stop with
 * the transport leg that reaches it. Both hooks cast the item to MySection; headers read
 * item.header and content rows read item.t. Text comes from string resources fetched through
 * App.getInstance(). In helper.setGone, true shows a view and false hides it.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.entity.MySection;
import com.jallera.meldarix.entity.MySectionEntity;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendedDetailInfoAdapter extends MyBaseSectionQuickAdapter {
    /**
     * Left-pads a one-character number with a zero. 7 becomes "07", 12 stays "12", and -5 stays
     * "-5" because its text already has two characters.
     */
    public String padNumber(int i) {
        String str = i + "";
        int count = str.length();
        if (count == 1) {
            str = "0" + str;
        }
        return str;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySectionEntity item) {
        bindSectionHeader(helper, (MySection) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSectionContent(helper, (MySection) item);
    }

    public RecommendedDetailInfoAdapter(int layoutResId, int sectionHeadResId, @Nullable List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void bindSectionHeader(BaseViewHolder helper, MySection item) {
        // The day number is formatted into txt_day_unit. Distance is divided by 1000 and duration
        // by 3600 before display; if these getters return whole numbers the remainder is dropped,
        // so 4500 and 7200 show as 4 and 2.
        helper.setText(R.id.tv_route_days, String.format(App.getInstance().getResources().getString(R.string.txt_day_unit), item.header.getDay() + ""));
        helper.setText(R.id.tv_distance, item.header.getDistance() / 1000 + "");
        helper.setText(R.id.tv_duration, item.header.getDuration() / 3600 + "");
        helper.setText(R.id.tv_spot_num, item.header.getSpots() + "");
        // getStartPoint() must hold at least one element here, because get(0) is read for this log
        // line.
        Log.i(TAG, "convertHead: " + item.getStartPoint().get(0));
        Log.i(TAG, "convertHead: " + item.header.getDistance());
        Log.i(TAG, "convertHead: " + item.header.getDuration());
        Log.i(TAG, "convertHead: " + item.header.getSpots());
        Log.i(TAG, "convertHead: " + item.header.getDay());
    }

    protected void bindSectionContent(BaseViewHolder helper, MySection item) {
        // A stop without transport hides the whole rl_content leg block, so a recycled row does
        // not show the previous stop's leg.
        if (item.t.getTransport() != null) {
            helper.setGone(R.id.rl_content, true);
            String km = App.getInstance().getResources().getString(R.string.txt_meter_qianmi);
            String minute = App.getInstance().getResources().getString(R.string.minute);
            helper.setText(R.id.tv_fragment_detail_distance, String.format(km, item.t.getTransport().getDistance() / 1000L + ""));
            helper.setText(R.id.tv_fragment_detail_duration, String.format(minute, item.t.getTransport().getDuration() / 60L + ""));
            // Only the exact string "DRIVING" picks the driving icon; every other type gets
            // route_buxing, and a null type throws NullPointerException.
            if (item.t.getTransport().getType().equals("DRIVING")) {
                helper.setImageResource(R.id.iv_fragment_detail_route_type, R.mipmap.route_jiache);
            } else {
                helper.setImageResource(R.id.iv_fragment_detail_route_type, R.mipmap.route_buxing);
            }
        } else {
            helper.setGone(R.id.rl_content, false);
        }
        helper.setText(R.id.tv_fragment_detail_spot_name, item.t.getName());
        String hours = App.getInstance().getResources().getString(R.string.txt_spot_suggest_hour_to_play);
        String hour = App.getInstance().getResources().getString(R.string.hour);
        // Both texts use getSpotPoints: the first passes the raw value to the format, the second
        // passes its string form.
        helper.setText(R.id.tv_fragment_detail_spot_count, String.format(hours, item.t.getSpotPoints()));
        helper.setText(R.id.tv_fragment_detail_route_time, String.format(hour, item.t.getSpotPoints() + ""));
        //有景点或者推荐
        if (item.t.getSpotCode() == 0) {
            // A spot code of zero hides the route name and cover. Any other value shows them and
            // loads the cover thumbnail through ImageLoader.
            helper.setGone(R.id.tv_fragment_detail_route_name, false);
            helper.setGone(R.id.iv_fragment_detail_spot_cover, false);
        } else {
            helper.setGone(R.id.tv_fragment_detail_route_name, true);
            helper.setGone(R.id.iv_fragment_detail_spot_cover, true);
            helper.setText(R.id.tv_fragment_detail_route_name, item.t.getSpotRouteName());
            SimpleDraweeView cover = ((SimpleDraweeView) helper.getView(R.id.iv_fragment_detail_spot_cover));
            ImageLoader.getInstance().frescoImageDisplay(cover, item.t.getSpotCoverThumb());
        }
        // Registers the navigation icon so taps on it reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_fragment_detail_navigation1);
    }


}
