/*
 * Section adapter for a planned trip route. Header entries show a day's summary: day number,
 * scaled distance and duration, spot count, departure date and weekday, and start name. Item
 * entries show one leg to a spot: its transport distance and time, an optional cover block, and a
 * driving or walking icon. convertHeader and convert both cast the entry to MySection and hand it
 * to bindHeader or bindSpot. All texts come from format string resources read through the context
 * passed to the constructor.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.MySection;
import com.jallera.meldarix.entity.MySectionEntity;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Descr：            定制路线规划页的的adapter
 *
 */

public class DetailInfoAdapter extends MyBaseSectionQuickAdapter {

    private View view;

    private Context context;


    @Override
    protected void convertHeader(BaseViewHolder helper, MySectionEntity item) {
        bindHeader(helper,(MySection)item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSpot(helper, (MySection) item);
    }

    private NewTripResponseBean tripResponse;

    public DetailInfoAdapter(int layoutResId, int sectionHeadResId, @Nullable List<MySection> data, NewTripResponseBean tripResponse, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.tripResponse = tripResponse;
        this.context = context;
    }

    /**
     * 绑定头部数据
     */
    protected void bindHeader(final BaseViewHolder helper, final MySection mySection) {

        // These format strings are read again on every bind.
        String txt_day_unit = context.getResources().getString(R.string.txt_day_unit);
        String   number_of_scenic_spot = context.getResources().getString(R.string.number_of_scenic_spot);
        String   txt_meter_qianmi = context.getResources().getString(R.string.txt_meter_qianmi);
        String   hour = context.getResources().getString(R.string.hour);

        //天数
        helper.setText(R.id.tv_route_days, String.format(txt_day_unit, mySection.header.getDay()+""));
        //路线必便 里程
        helper.setText(R.id.tv_distance, String.format(txt_meter_qianmi, mySection.header.getDistance() / 1000  + ""));
        //路线 总时长
        helper.setText(R.id.tv_duration, String.format(hour, mySection.header.getDuration() / 3600 + ""));
        //景点数量
        helper.setText(R.id.tv_spot_num, String.format(number_of_scenic_spot, mySection.header.getSpots()));

        //出发时间
        Calendar calendar = Calendar.getInstance();
        // getStartPoint() holds the start name at index 1 and the departure time at index 2, as a
        // string of epoch milliseconds parsed by Long.valueOf. A list shorter than three entries
        // throws IndexOutOfBoundsException.
        calendar.setTime(new Date(Long.valueOf(mySection.getStartPoint().get(2))));
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DATE);

        // Calendar.MONTH is zero-based
        helper.setText(R.id.tv_start_time, formatTwoDigits(mYear) + "." + formatTwoDigits(mMonth + 1) + "." + formatTwoDigits(mDay));

        //出发星期
        helper.setText(R.id.tv_start_week, CONTACT.getWeekByDate(mYear, mMonth, mDay));

        //起点
        helper.setText(R.id.tv_fragment_detail_start, (CharSequence) mySection.getStartPoint().get(1));

    }

    /***
     * 绑定景点数据
     * @param helper
     * @param mySection
     */
    protected void bindSpot(final BaseViewHolder helper, final MySection mySection) {

        String txt_meter_qianmi = context.getResources().getString(R.string.txt_meter_qianmi);
        String minute = context.getResources().getString(R.string.minute);
        String hour = context.getResources().getString(R.string.hour);

        //路径距离
        helper.setText(R.id.tv_fragment_detail_distance, String.format(txt_meter_qianmi, mySection.t.getTransport().getDistance() / 1000 + ""));

        //路径时长
        helper.setText(R.id.tv_fragment_detail_duration, String.format(minute, mySection.t.getTransport().getDuration() / 60 + ""));

        //景点名称
        helper.setText(R.id.tv_fragment_detail_spot_name, mySection.t.getName());

        // With no cover thumbnail, setGone(id, false) hides the route name, cover, spot count and
        // route time views. Otherwise all four are shown and filled. Both branches set all four
        // views, so a recycled row never keeps the other row's visibility.
        if(mySection.t.getSpotCoverThumb()==null)
        {
            helper.setGone(R.id.tv_fragment_detail_route_name,false);
            helper.setGone(R.id.iv_fragment_detail_spot_cover,false);
            helper.setGone(R.id.tv_fragment_detail_spot_count,false);
            helper.setGone(R.id.tv_fragment_detail_route_time,false);
        }else {

            helper.setGone(R.id.tv_fragment_detail_route_name,true);
            helper.setGone(R.id.iv_fragment_detail_spot_cover,true);
            helper.setGone(R.id.tv_fragment_detail_spot_count,true);
            helper.setGone(R.id.tv_fragment_detail_route_time,true);

            // Route code 0 shows the free-route label, read through mContext, the context the base
            // adapter holds; any other code shows the spot's route name.
            if(mySection.t.getSpotRouteCode()==0)
            {
                helper.setText(R.id.tv_fragment_detail_route_name, mContext.getResources().getString(R.string.txt_free_route));
            }else
            {
                helper.setText(R.id.tv_fragment_detail_route_name,mySection.t.getSpotRouteName());

            }


            //景点个数
            helper.setText(R.id.tv_fragment_detail_spot_count, String.format(context.getResources().getString(R.string.txt_spot_suggest_hour_to_play), mySection.t.getSpotPoints()));

            //路线建议时长
            helper.setText(R.id.tv_fragment_detail_route_time, String.format(hour, mySection.t.getDuration() / 60 + ""));

            //imageLoad
            ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) (helper.getView(R.id.iv_fragment_detail_spot_cover)), mySection.t.getSpotCoverThumb());

        }
        //路径交通工具图标
        if (mySection.t.getTransport().getType().equals("DRIVING")) {
            helper.setImageResource(R.id.iv_fragment_detail_route_type, R.mipmap.route_jiache);
        } else {
            helper.setImageResource(R.id.iv_fragment_detail_route_type, R.mipmap.route_buxing);
        }
        // Registers the navigation icon with the adapter's child-click mechanism, so the hosting
        // screen receives the tap with the row position.
        helper.addOnClickListener(R.id.iv_fragment_detail_navigation);

    }


    /**
     * Prefixes a "0" only when the decimal text is one character long: 7 becomes "07" and 12 stays
     * "12". -5 is already two characters, so it is left unchanged.
     */
    public String formatTwoDigits(int time) {
        String timeStr = time + "";
        if (timeStr.length() == 1) {
            timeStr = "0" + timeStr;
        }
        return timeStr;
    }

}
