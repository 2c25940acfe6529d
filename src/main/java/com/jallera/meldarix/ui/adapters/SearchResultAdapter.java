/*
 * Lists trip address search results, one text row per bean, each showing its set-off name. At bind
 * time each row's view is tagged with its adapter position. The click listener attached when the
 * view is created reads that tag and reports the tapped position to an optional
 * SimpleItemClickListener.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.listener.UiCallbacks;

import meldarix.route.TripAddressBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TripAddressBean.DataBean> items;
    private UiCallbacks.SimpleItemClickListener listener;

    public SearchResultAdapter(Context context, List<TripAddressBean.DataBean> beans) {
        this.context = context;
        this.items = beans;
    }

    public void setListener(UiCallbacks.SimpleItemClickListener listener) {
        this.listener = listener;
    }

    public List<TripAddressBean.DataBean> getItems() {
        return items;
    }

    /**
     * Copies into the list the adapter already holds rather than swapping references, so the list
     * given to the constructor changes too. Passing the list from getItems() leaves it empty,
     * because clear runs before addAll. If the held list is null, this method and the other edit
     * methods do nothing.
     */
    public void replaceItems(List<TripAddressBean.DataBean> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    public void addItem(TripAddressBean.DataBean item){
        if (this.items != null) {
            this.items.add(item);
            notifyDataSetChanged();
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresult, parent, false);
        // The listener is attached once per created view. Recycled views still report the right
        // position because bindItem rewrites the tag.
        view.setOnClickListener(v -> handleItemClick(v));
        return new ViewHolder(view);
    }

    private void handleItemClick(View view) {
        // Without a listener, taps are ignored.
        if (listener != null)
            listener.onItemClick(this, view, (Integer) view.getTag());
    }

    public void bindItem(ViewHolder holder, int position) {
        try {
            TripAddressBean.DataBean item = items.get(position);
            holder.tv_result.setText(item.getSetOffName());
            // The tag stored here is the Integer that handleItemClick casts back.
            holder.itemView.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result)
        AppCompatTextView tv_result;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
