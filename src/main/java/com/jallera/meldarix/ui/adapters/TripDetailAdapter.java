/*
 * Shows a trip as one row per day, each holding a nested list of that day's spots, followed by one
 * trailing row for adding a new day. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder wires day and end taps to
 * the optional listeners. Each bound day row gets a new TestOneItemAdapter that reports swipe
 * deletes back through onDeleteAt. That method removes the spot from the shared trips list and
 * refreshes the views.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TripBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TripDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.ItemActionListener {

    private DayClickListener dayClickListener;
    private EndClickListener endClickListener;

    /**
     * These are the row kinds returned by getItemViewType: position trips.size() gets endViewType
     * and every earlier position gets dayViewType.
     */
    private int dayViewType = 0;
    private int endViewType = 1;

    private Context context;
    private List<TripBean> trips = new ArrayList<>();

    public CityItemClickListener itemClickListener;

    @Override
    public void onItemClick3(String s, int i) {

    }

    @Override
    public void onItemAction(String s, int i) {

    }

    @Override
    public void onPositionChanged(int i, int i1) {

    }

    @Override
    public void onDelete(String tag, int position) {


    }

    @Override
    public void onEdit(String s, int i) {

    }

    private View view;

    public TripDetailAdapter(Context context, List<TripBean> trips) {
        this.context = context;
        this.trips = trips;
    }


    public void setDayClickListener(DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public void setEndClickListener(EndClickListener endClickListener) {
        this.endClickListener = endClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than these two yields null, but getItemViewType only ever returns
        // these two.
        if (viewType == dayViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.test_one, parent, false);
            return new DayViewHolder(view);
        } else if (viewType == endViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_trip_detail_end, parent, false);
            return new EndViewHolder(view);
        }
        return null;
    }

    /**
     * Holds the position of the most recently bound day row, paired with innerAdapter so
     * onDeleteAt can tell whether that adapter shows the changed day.
     */
    private int currentPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == dayViewType) {
            String dayUnit = context.getResources().getString(R.string.txt_day_unit);
            currentPosition = position;
            DayViewHolder dayHolder = (DayViewHolder) holder;
            dayHolder.dayText.setText(String.format(dayUnit, trips.get(position).getDay() + ""));
            // A new layout manager and inner adapter are built on every bind, so a recycled row
            // never keeps the spots of the day it showed before.
            dayHolder.spotList.setLayoutManager(new LinearLayoutManager(context));
            innerAdapter = new TestOneItemAdapter(context, trips.get(position).getNewSpotBeanList(), position);
            innerAdapter.setSwipeMoveListener(this);
            dayHolder.spotList.setAdapter(innerAdapter);

            dayHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (dayClickListener != null) {
                        // The day number passed on is read from the trip at tap time, while pos is
                        // the position captured when the row was bound.
                        dayClickListener.onDayClick(position, v, trips.get(position).getDay());
                    }
                }
            });
        } else if (getItemViewType(position) == endViewType) {
            EndViewHolder endViewHolder = (EndViewHolder) holder;
            endViewHolder.addDayText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (endClickListener != null) {
                        endClickListener.onEndClick(position, v);
                    }
                }
            });
        }
    }

    /**
     * One item per day plus a trailing "add new day" item.
     */
    @Override
    public int getItemCount() {
        // For example, three trips give a count of four: positions 0 to 2 are days and position 3
        // is the add-day row.
        return trips.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == trips.size()) {
            type = endViewType;
        } else {
            type = dayViewType;
        }
        return type;
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        ImageView addButton;
        TextView dayText;
        RecyclerView spotList;

        public DayViewHolder(View itemView) {
            super(itemView);
            addButton = (ImageView) itemView.findViewById(R.id.iv_trip_add);
            dayText = (TextView) itemView.findViewById(R.id.tv_day);
            spotList = (RecyclerView) itemView.findViewById(R.id.test_recycler);
        }
    }

    public static class EndViewHolder extends RecyclerView.ViewHolder {
        TextView addDayText;

        public EndViewHolder(View itemView) {
            super(itemView);
            addDayText = (TextView) itemView.findViewById(R.id.tv_add_new_day);
        }
    }

    /**
     * Holds only the adapter of the most recently bound day row; adapters of earlier rows are not
     * kept here.
     */
    TestOneItemAdapter innerAdapter;

    @Override
    public void onDeleteAt(String s, int i, int j) {
        // The code uses i as the spot index inside the day's list and j as the day's index in
        // trips.
        int parentPosition = j;
        int position = i;
        // Nothing is removed until at least one day row has been bound, since innerAdapter starts
        // as null.
        if (innerAdapter != null) {
            trips.get(parentPosition).getNewSpotBeanList().remove(position);
            if (parentPosition == currentPosition) {
                innerAdapter.notifyItemRemoved(position);
            }
            // The full refresh rebinds every day row, so each row, including days whose adapter is
            // not the one held in innerAdapter, gets a new inner adapter over the updated spot
            // list.
            notifyDataSetChanged();
        }
    }

    public interface DayClickListener {
        void onDayClick(int pos, View v, int day);
    }

    public interface EndClickListener {
        void onEndClick(int pos, View v);
    }
}
