/*
 * Binds ItemContainer.Detail entries to item_bus_station_name rows in a multitype list.
 * createHolder inflates the row, StationViewHolder keeps its name view, and bindStation sets the
 * station name.
 */
package com.jallera.meldarix.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.ItemContainer;

import me.drakeet.multitype.ItemViewBinder;

public class BusStationNameAdapter extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // This cast requires the binder to be registered for ItemContainer.Detail, with holders
        // that come from createHolder.
        bindStation((StationViewHolder) holder, (ItemContainer.Detail) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected StationViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_bus_station_name, parent, false);
        return new StationViewHolder(root);
    }

    protected void bindStation(@NonNull StationViewHolder holder, @NonNull ItemContainer.Detail detail) {
        try {
            String name = detail.getName();
            // An empty or null name leaves the view's current text unchanged.
            if (!TextUtils.isEmpty(name)) {
                holder.nameView.setText(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ViewHolder
     */

    static class StationViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView nameView;

        StationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
