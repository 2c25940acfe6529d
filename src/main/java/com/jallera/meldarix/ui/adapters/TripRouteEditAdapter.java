/*
 * Lists selectable routes, showing each route's name, spot count and hours in an
 * item_trip_detail_route_selector row. The name is green for checked routes and uses the normal
 * text color otherwise. Taps go to a CityItemClickListener with the row position. The checked flag
 * lives in the route items, so the color only changes when the caller updates them and the rows
 * are bound again.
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

public class TripRouteEditAdapter extends RecyclerView.Adapter {
    private List<SpotListBean.DataBean.RoutesBean> routes;
    private CityItemClickListener itemClickListener;
    /**
     * Taken from the parent in createItemViewHolder and used by bind to read colors, so binding
     * relies on a holder having been created first, which RecyclerView always does.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);

    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TripRouteEditAdapter(List<SpotListBean.DataBean.RoutesBean> data) {
        this.routes = data;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_detail_route_selector, parent, false);
        return new ViewHolder(view);
    }

    /*** 绑定ViewHolder */
    public void bindItemViewHolder(final ViewHolder holder, final int position) {
        // The click reports the position captured at this bind, and a tap is ignored while no
        // listener is set.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        SpotListBean.DataBean.RoutesBean item = routes.get(position);
        holder.tvName.setText(item.getName());
        // The info text joins the point count and the time value, so 5 points and a time of 3 give
        // "5个景点 | 3小时".
        holder.tvInfo.setText(item.getPoints() + "个景点 | " + item.getTimeValue() + "小时");
        if (item.isChecked()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_first));
        }
    }

    @Override
    public int getItemCount() {
        // routes must not be null.
        return routes.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
