/*
 * Feeds a trip's itinerary to a RecyclerView as one header row followed by one row per spot.
 * getItemCount and getItemViewType map adapter position 0 to the header (type 0) and positions
 * 1..n to spots, so every spot lookup and click callback subtracts 1. onCreateViewHolder inflates
 * the matching layout and onBindViewHolder fills it, while the listeners set through the two
 * setters receive spot indices, not adapter positions.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ItineraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private NewTripResponseBean tripBean;

    /**
     * Stays null when the trip is null; entry i is shown at adapter position i + 1.
     */
    private List<NewSpotBean> spots;

    /**
     * Receives clicks on whole spot rows; while null, those clicks are ignored.
     */
    private UiCallbacks.SimpleItemClickListener itemClickListener;

    private UiCallbacks.ViewClickListener circuitClickListener;

    public void setItemClickListener(UiCallbacks.SimpleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the adapter's own list reference; entry i is the spot at adapter position i + 1.
     */
    public List<NewSpotBean> getSpots() {
        return spots;
    }

    public void setViewClickListener(UiCallbacks.ViewClickListener listener) {
        this.circuitClickListener = listener;
    }

    public ItineraryAdapter(Context context, NewTripResponseBean tripBean) {
        this.context = context;
        this.tripBean = tripBean;
        // With a null trip, spots stays null and getItemCount reports 0, so nothing is bound; a
        // non-null trip must return non-null data.
        if(null!=tripBean) {
            spots = tripBean.getData().getSpots();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_itinerary_info_head, parent, false);
            return new HeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_itinerary_info_content, parent, false);
            // The listener is attached once per created view and reads the position from the tag
            // that every bind refreshes, so a recycled view reports its current row.
            view.setOnClickListener(view1 -> onItemViewClick(view1));
            return new ViewHolder(view);
        }


    }


    private void onItemViewClick(View view) {
        // Any exception, such as a missing tag, is printed and the click is dropped.
        try {
            if (itemClickListener != null) {
                // the tag holds the adapter position; the header occupies position 0
                int position = (int) view.getTag() - 1;
                itemClickListener.onItemClick(this, view, position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Left-pads a single-character number with one zero: 7 gives "07", 12 stays "12" and 2024
     * stays "2024".
     */
    public String formatTwoDigits(int month) {
        String s = "" + month;
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            int viewType = getItemViewType(position);
            if (viewType == 0) {
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                String format = context.getResources().getString(R.string.txt_day_unit);
                // The day count comes from spots.get(position), and position is 0 here, so the
                // header shows the first spot's day; an empty list blanks it.
                if (!spots.isEmpty()) {
                    headViewHolder.tvRouteDays.setText(String.format(format, String.valueOf(spots.get(position).getDay())));
                } else {
                    headViewHolder.tvRouteDays.setText("");
                }
                String year, month, day;
                Calendar cal = Calendar.getInstance();
                NewTripResponseBean.DataBean data = tripBean.getData();
                long startTime = data.getStartTime();
                // The start time goes through Date as epoch milliseconds and is read in the
                // device's default time zone.
                cal.setTime(new Date(startTime));
                int yearC = cal.get(Calendar.YEAR);
                // Calendar months start at 0, so 1 is added for display, e.g. MONTH 2 becomes
                // "03"; the weekday lookup gets monthC - 1, the original zero-based value.
                int monthC = cal.get(Calendar.MONTH) + 1;
                int dayC = cal.get(Calendar.DAY_OF_MONTH);
                year = formatTwoDigits(yearC);
                month = formatTwoDigits(monthC);
                day = formatTwoDigits(dayC);
                headViewHolder.tvStartTime.setText(year + "." + month + "." + day);
                headViewHolder.tvStartWeek.setText(CONTACT.getWeekByDate(yearC, monthC - 1, dayC));
                String curSetOffName = data.getCurSetOffName();
                headViewHolder.tvLocation.setText(curSetOffName);
            } else {
                ViewHolder holder2 = (ViewHolder) holder;
                // Stores the adapter position for onItemViewClick, which maps it back to a spot
                // index.
                holder2.itemView.setTag(position);
                NewSpotBean newSpotBean = this.spots.get(position - 1);
                ImageLoader.getInstance().frescoImageDisplay(holder2.sdvImg, newSpotBean.getSpotCoverThumb());
                String name = newSpotBean.getName();
                if (!TextUtils.isEmpty(name)) {
                    holder2.tvName.setText(name);
                } else {
                    holder2.tvName.setText("");
                }
                String type = newSpotBean.getType();
                if (!TextUtils.isEmpty(type)) {
                    String tag = "";
                    // Maps type codes to tag labels; "00" and any code not listed leave the tag
                    // empty.
                    switch (type) {
                        case "00":
                            tag = "";
                            break;
                        case "10":
                            tag = context.getString(R.string.scenery);
                            break;
                        case "15":
                            tag = context.getString(R.string.other);
                            break;
                        case "11":
                            tag = context.getString(R.string.shopping);
                            break;
                        case "12":
                            tag = context.getString(R.string.delicacy);
                            break;
                        case "13":
                            tag = context.getString(R.string.traffic);
                            break;
                        case "14":
                            tag = context.getString(R.string.entertainment);
                            break;
                    }
                    holder2.tvTag.setText(tag);
                } else {
                    holder2.tvTag.setText("");
                }
                String scenicSpotHour = this.context.getResources().getString(R.string.scenic_spot_hour);
                // The duration is divided by 60 with integer division, so 150 is shown as 2 and 59
                // as 0.
                holder2.tvScenicSpotHour.setText(String.format(scenicSpotHour, String.valueOf(newSpotBean.getSpotPoints()), (newSpotBean.getDuration() / 60) + ""));

                // The lambda captures this bind's position, so it is replaced on every bind to
                // stay in step with recycled views.
                holder2.tvCircuit.setOnClickListener(view -> onCircuitClick(position, view));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void onCircuitClick(int position, View view) {
        if (null != circuitClickListener) {
            // Converts the adapter position to a spot index; every circuit click passes 1 as the
            // listener's second argument.
            position = position - 1;
            circuitClickListener.onClick(view, 1, position);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdvImg;
        @BindView(R.id.iv_play)
        AppCompatImageView ivPlay;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_tag)
        AppCompatTextView tvTag;
        @BindView(R.id.ll_scenic_spot)
        LinearLayout llScenicSpot;
        @BindView(R.id.tv_scenic_spot_hour)
        AppCompatTextView tvScenicSpotHour;
        @BindView(R.id.tv_circuit)
        AppCompatTextView tvCircuit;
        @BindView(R.id.cv_cardView)
        CardView cvCardView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {

        // One extra slot for the header, so 4 spots give 5 rows; a null list yields 0 rows, header
        // included.
        if (null != spots) {
            return spots.size() + 1;
        }
        return 0;

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; types 0 and 1 must match the checks in onCreateViewHolder
        // and onBindViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Header row holder, filled through ItineraryAdapter$HeadViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_route_days)
        TextView tvRouteDays;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_start_week)
        TextView tvStartWeek;
        @BindView(R.id.fab)
        FloatingActionButton fab;
        @BindView(R.id.tv_location)
        AppCompatTextView tvLocation;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
