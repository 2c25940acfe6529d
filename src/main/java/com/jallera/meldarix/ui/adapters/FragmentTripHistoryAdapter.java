/*
 * Keeps the base row binding and only switches the layout. It adds the reply button through the
 * bindActions hook and reports the row position and trip id to an optional listener.
 */
package com.jallera.meldarix.ui.adapters;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TripListBean;

import java.util.List;

/**
 * Finished trips: the rows of FragmentTripAdapter with a reply (restore) button.
 */
public class FragmentTripHistoryAdapter extends FragmentTripAdapter {

    private OnReplyListener replyListener;

    public interface OnReplyListener {
        void onReply(int position, int tripId);
    }

    public FragmentTripHistoryAdapter(List<TripListBean.DataBean> trips) {
        super(trips);
    }

    public void setReplyListener(OnReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fragment_trip_history;
    }

    @Override
    protected void bindActions(Holder holder, int position, TripListBean.DataBean bean) {
        // Skipped when the layout has no tv_reply view. position is the value captured at bind
        // time, as in the base class.
        if (holder.tvReply != null) {
            holder.tvReply.setOnClickListener(v -> {
                if (replyListener != null) {
                    replyListener.onReply(position, bean.getId());
                }
            });
        }
    }
}
