/*
 * Shows the spots of a route in a dialog as RecyclerView rows, grouped by day. The constructor
 * first rewrites the given beans in place, so that only the first spot of each day keeps its day
 * number and every spot gets a position within its day. bindHolder then shows a day header for
 * beans that kept a day and a distance line for the rest. Tapping a row opens SpotActivity for
 * that spot, using the context passed to the constructor.
 */
package com.jallera.meldarix.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.bean.CityMapRouteSpotBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//城市地图路线对话框
public class CityMapDialogRouteAdapter extends RecyclerView.Adapter<CityMapDialogRouteAdapter.Holder> {

    private Context context;
    private List<CityMapRouteSpotBean> routeSpots;
    private String tag=CityMapDialogRouteAdapter.class.getSimpleName();
    public CityMapDialogRouteAdapter(Context context, List<CityMapRouteSpotBean> routeSpots) {
        this.context = context;
        this.routeSpots = assignSequences(routeSpots);
    }

    /**
     * Walks the list in order and treats each run of consecutive beans with the same day as one
     * day. The first bean of a run gets sequence 1 and keeps its day. Each later bean gets the
     * next sequence and day -1, which bindHolder reads as no header. Example: days [1,1,1,2,2]
     * become sequences [1,2,3,1,2] and days [1,-1,-1,2,-1]. Only adjacent beans are grouped, so
     * days [1,2,1] give three sequence-1 headers. The beans are changed in place and the same list
     * is returned.
     */
    private List<CityMapRouteSpotBean> assignSequences(List<CityMapRouteSpotBean> list){
        // Starting at -1 makes the first bean begin a run, unless its own day is already -1. In
        // that case it takes sequence 1 with no header.
        int currentDay=-1;
        int sequence = 0;
        for(int i=0;i<list.size();i++) {
            int day=list.get(i).day;
            LogUtils.show(tag,"day= "+day);
            if(currentDay!=day){
                list.get(i).sequence=1;
                currentDay=day;
                sequence=1;
            }else{
                sequence++;
                list.get(i).sequence=sequence;
                list.get(i).day=-1;
            }
        }

        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(Holder h, int position) {
        bindHolder(h, position);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_city_map_route, parent, false);
        return new Holder(v);
    }

    @SuppressLint("StringFormatMatches")
    public void bindHolder(final Holder h, final int position) {
        // Any exception while binding is caught and printed, leaving the row with whatever was set
        // before it.
        try {
            final CityMapRouteSpotBean bean = routeSpots.get(position);
            int day = bean.day;
            if (day != -1) {
                h.tvType.setText("D" + day);
                h.tvDay.setText(CONTACT.getSeqDay(day));
                h.linTitle.setVisibility(View.VISIBLE);
                h.linDistance.setVisibility(View.GONE);
            } else {
                h.linTitle.setVisibility(View.GONE);
                h.linDistance.setVisibility(View.VISIBLE);
                double distance = bean.distance;
                int type = CONTACT.getDistanceType(distance);
                // Type 1 shows the distance in meters. Any other type shows whole kilometers,
                // truncated, so 2750 becomes 2.
                if (type == 1) {
                    h.tvDistance.setText(String.format(App.getAppResources().getString(R.string.txt_meter_unit), (int) (distance)));
                } else {
                    h.tvDistance.setText(String.format(App.getAppResources().getString(R.string.txt_kilo_meter_unit), (int) (distance/1000)));
                }
            }
            ImageLoader.getInstance().frescoImageDisplay(h.ivSpot, bean.coverThumb);
            h.tvSpot.setText(bean.name);
            h.tvSpotCount.setText(bean.spots+"");
            // Formats to one decimal place plus a trailing space, then removes ".0": 2.0 shows as
            // "2 " and 1.5 as "1.5 ".
            String time = String.format("%.1f ",bean.timeValue);
            if(!TextUtils.isEmpty(time)&&time.contains(".0")){
                time=time.replace(".0","");
            }
            h.tvSpotTime.setText(time);
            h.spotTime.setText(context.getString(R.string.hour));
            h.tvSeq.setText(bean.sequence + "");

            // Each bind replaces the row's click listener with one bound to this bean.
            h.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(context, SpotActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("code", bean.code + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return routeSpots.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.lin_title)
        LinearLayout linTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.lin_distance)
        LinearLayout linDistance;
        @BindView(R.id.tv_seq)
        TextView tvSeq;
        @BindView(R.id.iv_spot)
        SimpleDraweeView ivSpot;
        @BindView(R.id.tv_spot)
        TextView tvSpot;
        @BindView(R.id.tv_spot_count)
        TextView tvSpotCount;
        @BindView(R.id.spot_count)
        TextView spotCount;
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.spot_time)
        TextView spotTime;
        @BindView(R.id.tv_spot_time)
        TextView tvSpotTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
