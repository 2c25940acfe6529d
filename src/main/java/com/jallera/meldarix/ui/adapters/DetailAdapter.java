/*
 * Flattens grouped cash-draw records into one RecyclerView list. For each DataBean, the
 * constructor inserts a synthetic header entry with showType 1 and the group's time, followed by
 * that group's records. getItemViewType turns showType 1 into view type 1 and anything else into
 * 2, and onCreateViewHolder inflates the matching layout. onBindViewHolder either formats the
 * header time with the sdf_time pattern or fills a record row with a type label, a signed,
 * coloured amount and the creation time.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CashDrawsListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers and records interleaved in display order; an adapter position indexes straight into
     * this list.
     */
    private List<CashDrawsListBean.DataBean.CashDrawModelListBean> items = new ArrayList<>();
    private SimpleDateFormat dateFormat;
    private Context context;

    public DetailAdapter(Context context, List<CashDrawsListBean.DataBean> list) {
        // The date pattern comes from a string resource, so each locale can supply its own.
        dateFormat = new SimpleDateFormat(context.getString(R.string.sdf_time));
        for (CashDrawsListBean.DataBean item : list) {
            // For example, two groups with 2 and 3 records produce 7 entries: header, 2 records,
            // header, 3 records.
            CashDrawsListBean.DataBean.CashDrawModelListBean groupingItem = new CashDrawsListBean.DataBean.CashDrawModelListBean();
            groupingItem.setTime(item.getTime());
            // show type 1 marks a grouping header
            groupingItem.setShowType(1);
            items.add(groupingItem);
            // addAll throws NullPointerException if a group's record list is null, which aborts
            // the constructor.
            items.addAll(item.getCashDrawModelList());
        }
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType; any value other than 1 gets a record row.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_grouping, parent, false);
            return new GroupingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
            return new ViewHolder(v);
        }
    }

    // 1: grouping header, 2: list item
    @Override
    public int getItemViewType(int position) {
        // Any failure here, such as a position out of range, falls back to 2, so an unreadable
        // entry is drawn as a record row.
        try {
            int mType = items.get(position).getShowType();
            switch (mType) {
                case 1:
                    return 1;
                default:
                    return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CashDrawsListBean.DataBean.CashDrawModelListBean item = items.get(position);
            // The view type is derived again here so the cast matches the holder class that
            // onCreateViewHolder built for it.
            if (getItemViewType(position) == 1) {
                GroupingViewHolder viewHolder = (GroupingViewHolder) holder;
                String year = item.getTime();
                // The header time is a string of epoch milliseconds that new Long parses. A
                // non-numeric value throws NumberFormatException, which the outer catch swallows
                // and prints.
                viewHolder.tvYear.setText(dateFormat.format(new Long(year)));
            } else {
                ViewHolder holder1 = (ViewHolder) holder;
                String money = item.getType();
                String s = item.getMoney();
                // Type "E" gets the withdraw label and a "+" amount in the FF3570 colour, and "D"
                // gets the earnings label and a "-" amount in the 333333 colour. For any other
                // type neither branch runs, so the label and amount keep whatever the recycled
                // holder last showed.
                if (money.equals("E")) {
                    holder1.tvDetailType.setText(context.getString(R.string.withdraw_deposit));
                    holder1.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF3570));
                    holder1.tvAmount.setText("+" + s);
                } else if (money.equals("D")) {
                    holder1.tvDetailType.setText(context.getString(R.string.text_earnings));
                    holder1.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333));
                    holder1.tvAmount.setText("-" + s);
                }
                String time = item.getCreateTime();
                holder1.tvDetailData.setText(time);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a bad entry leaves its row partly bound
            // instead of crashing the list.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Record row holder; its fields are filled by ButterKnife.bind through
     * DetailAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_type)
        AppCompatTextView tvDetailType;
        @BindView(R.id.tv_detail_data)
        AppCompatTextView tvDetailData;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder; only tvYear is bound.
     */
    class GroupingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        AppCompatTextView tvYear;

        GroupingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
