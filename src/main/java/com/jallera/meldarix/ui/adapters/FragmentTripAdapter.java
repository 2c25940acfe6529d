/*
 * Binds each TripListBean.DataBean to a row inflated from getLayoutId and wires its click targets
 * to three optional listeners. Subclasses change the row layout through getLayoutId and add
 * buttons through bindActions, which runs last in onBindViewHolder with the same position and
 * bean. The list is read directly on every bind and count, so changes to it show once the adapter
 * is notified. A button that a layout lacks is found as null and gets no listener.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.NoDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's current trips: cover, title, city, days, spot count and start date, with edit and
 * delete buttons. Clicks report the row position, the trip id and (item clicks) the trip status.
 */
public class FragmentTripAdapter extends RecyclerView.Adapter<FragmentTripAdapter.Holder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    protected final List<TripListBean.DataBean> trips;
    protected OnItemClickListener itemClickListener;
    protected OnDeleteListener deleteListener;
    private OnEditListener editListener;

    /**
     * status is the trip's status text turned into an int, or -1 when that text is not a number.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int tripId, int status);
    }

    public interface OnDeleteListener {
        void onDelete(int position, int tripId);
    }

    public interface OnEditListener {
        void onEdit(int position, int tripId);
    }

    public FragmentTripAdapter(List<TripListBean.DataBean> trips) {
        this.trips = trips;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * FragmentTripHistoryAdapter overrides this to inflate the history row layout instead.
     */
    protected int getLayoutId() {
        return R.layout.item_fragment_trip;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // pos keeps the position from bind time, and every listener below reports that value
        // rather than the row's position when it is clicked.
        final TripListBean.DataBean bean = trips.get(position);
        final int pos = position;
        ImageLoader.getInstance().loadImage(bean.getCityCover(), holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvCityName.setText(bean.getCityName());
        // A day count of 3, for example, is shown as "3 " followed by the text of R.string.day.
        holder.tvDays.setText(bean.getDays() + " " + holder.itemView.getContext().getString(R.string.day));
        // The spot count fills the placeholder of the number_of_scenic_spot format string.
        holder.tvSpots.setText(String.format(holder.itemView.getContext().getString(R.string.number_of_scenic_spot), bean.getSpots()));
        // getStartTime is read as epoch milliseconds and shown as year-month-day in the device's
        // time zone; for example 0 shows as 1970-01-01 in UTC.
        holder.tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(bean.getStartTime())));
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos, bean.getId(), parseStatus(bean.getStatus()));
                }
            }
        });
        // Null when the layout has no tv_delete view, and then the row has no delete action.
        if (holder.tvDelete != null) {
            holder.tvDelete.setOnClickListener(v -> {
                if (deleteListener != null) {
                    deleteListener.onDelete(pos, bean.getId());
                }
            });
        }
        if (holder.tvEdit != null) {
            holder.tvEdit.setOnClickListener(v -> {
                if (editListener != null) {
                    editListener.onEdit(pos, bean.getId());
                }
            });
        }
        bindActions(holder, pos, bean);
    }

    /** Hook for the extra buttons of subclasses. */
    protected void bindActions(Holder holder, int position, TripListBean.DataBean bean) {
    }

    /**
     * Turns the status text into a number for the item listener. For example "2" gives 2, while
     * "done", an empty string or null gives -1.
     */
    static int parseStatus(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return trips == null ? 0 : trips.size();
    }

    /**
     * Each view is looked up once per row, and a view is null when the inflated layout has no view
     * with its id.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvCityName;
        final TextView tvDays;
        final TextView tvSpots;
        final TextView tvStartTime;
        final View tvDelete;
        final View tvEdit;
        final View tvReply;

        Holder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCityName = view.findViewById(R.id.tv_city_name);
            tvDays = view.findViewById(R.id.tv_days);
            tvSpots = view.findViewById(R.id.tv_spots);
            tvStartTime = view.findViewById(R.id.tv_start_time);
            tvDelete = view.findViewById(R.id.tv_delete);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvReply = view.findViewById(R.id.tv_reply);
        }
    }
}
