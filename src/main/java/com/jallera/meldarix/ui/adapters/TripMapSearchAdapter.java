/*
 * Lists trip search results, showing each result's name and address in an item_trip_search row and
 * reporting taps to a CityItemClickListener. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createItemViewHolder and bindItemViewHolder. The listener can
 * be set at any time, because it is read when a tap happens.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TripSearchBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.util.List;

public class TripMapSearchAdapter extends RecyclerView.Adapter {
    private List<TripSearchBean> tripList;
    private CityItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every holder comes from createItemViewHolder, so the cast holds.
        bindItemViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);

    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TripMapSearchAdapter(List<TripSearchBean> data) {
        // The list is kept by reference, so later changes to it show up after a notify call.
        this.tripList = data;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_search, parent, false);
        return new ViewHolder(view);
    }

    /*** 绑定ViewHolder */
    public void bindItemViewHolder(final ViewHolder holder, final int position) {
        // The position reported on click is the one captured at this bind.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps before a listener is set are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
        TripSearchBean item = tripList.get(position);
        holder.tvName.setText(item.getName());
        holder.tvInfo.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return tripList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
