/*
 * Lists the routes of a spot map as rows showing a 1-based number, the name, the suggested spot
 * count and a duration, with the checked route highlighted. RecyclerView's create and bind
 * callbacks delegate to createHolder and bindItem, and each Holder binds its views through
 * ButterKnife when it is created. Taps on a row go to the CityItemClickListener set with
 * setOnItemClickListener, carrying the position the row was bound at. The adapter itself never
 * changes the checked flags.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.List;

/**
 * 地图页面（景点语音）//地图路径的适配器
 */
public class SpotMapRouteAdapter extends RecyclerView.Adapter<SpotMapRouteAdapter.Holder> {


    private Context context;
    private List<SpotListBean.DataBean.RoutesBean> routes;
    /**
     * May be null, in which case row taps are ignored.
     */
    private CityItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(CityItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public SpotMapRouteAdapter(Context context, List<SpotListBean.DataBean.RoutesBean> datas) {
        this.context = context;
        this.routes = datas;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the RecyclerView's layout params
        // without adding the view twice.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_spot_map_routes, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    public void bindItem(Holder holder, final int position) {

        SpotListBean.DataBean.RoutesBean routesBean = routes.get(position);
        // A null entry returns before touching the views, so the holder keeps whatever a previous
        // bind showed.
        if (routesBean == null)
            return;

        holder.tvRouteName.setText(routesBean.getName());
        // The sequence is 1-based: position 0 shows "1".
        holder.tvSeq.setText((position + 1) + "");
        // The route's points value fills the txt_spot_suggest_hour_to_play format string.
        holder.tvSpotCount.setText(String.format(context.getString(R.string.txt_spot_suggest_hour_to_play),
                routesBean.getPoints()));
        // Only the exact time type "H" counts as hours; any other value, including null, is shown
        // in minutes. For example, value 30 with type "M" shows 30 followed by the minute string.
        if ("H".equals(routesBean.getTimeType())) {
            //小时单位
            holder.tvSpotTime.setText(routesBean.getTimeValue() + context.getString(R.string.hour));
        } else {
            //分钟单位
            holder.tvSpotTime.setText(routesBean.getTimeValue() + context.getString(R.string.minute));
        }

        if (routesBean.isChecked()) {
            holder.tvSeq.setSelected(true);
            holder.tvRouteName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvSeq.setSelected(false);
            holder.tvRouteName.setTextColor(context.getResources().getColor(R.color.text_second));
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //点击所在items
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }



    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_seq)
        TextView tvSeq;
        @BindView(R.id.tv_route_name)
        TextView tvRouteName;
        @BindView(R.id.tv_spot_count)
        TextView tvSpotCount;
        @BindView(R.id.tv_spot_time)
        TextView tvSpotTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
