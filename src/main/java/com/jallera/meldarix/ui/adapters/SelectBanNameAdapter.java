/*
 * Adapter for a one-text-per-row list of banks, filled from a list of BankBean. onBindViewHolder
 * writes the bank name and stores the row's position as the item view's tag. The click listener
 * set in onCreateViewHolder reads that tag back and passes it to the optional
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
import com.jallera.meldarix.ui.bean.BankBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;

import java.util.List;

public class SelectBanNameAdapter extends RecyclerView.Adapter<SelectBanNameAdapter.ViewHolder> {

    private Context context;
    private List<BankBean> bankList;
    private UiCallbacks.SimpleItemClickListener itemClickListener;

    /**
     * The adapter keeps the list reference it is given, so getItemCount and binding reflect
     * whatever that list holds when RecyclerView asks.
     */
    public SelectBanNameAdapter(Context context, List<BankBean> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    public void setOnItemClickListener(UiCallbacks.SimpleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SelectBanNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_select_bank_name, parent, false);
        // The listener is attached once per created view, and recycled views keep it; the position
        // comes from the tag written on each bind, not from this call.
        inflate.setOnClickListener(view -> onItemViewClick(view));
        return new ViewHolder(inflate);
    }

    private void onItemViewClick(View view) {
        // The cast depends on onBindViewHolder having set an Integer tag before any click; a null
        // listener makes clicks do nothing.
        if (itemClickListener != null)
            itemClickListener.onItemClick(this, view, (Integer) view.getTag());
    }

    @Override
    public void onBindViewHolder(SelectBanNameAdapter.ViewHolder holder, int position) {
        holder.tvSelectBank.setText(bankList.get(position).getBankName());
        // Position 3, for example, tags the row with 3, and a click on it reports 3 to the
        // listener.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_select_bank)
        AppCompatTextView tvSelectBank;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
