/*
 * Shows a list that mixes header rows and content rows in one RecyclerView on top of
 * BaseQuickAdapter. Each item's isHeader flag makes getDefItemViewType return view type 1092 or 0.
 * onCreateDefViewHolder inflates headerLayoutRes for type 1092. onBindViewHolder sends header rows
 * to convertHeader and every other row to the base class's binding path.
 */
package com.jallera.meldarix.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.entity.MySectionEntity;

import java.util.List;

public abstract class MyBaseSectionQuickAdapter<T extends MySectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * The literal 1092 used in the methods below has the same value, so changing this constant
     * alone leaves those checks on the old number.
     */
    protected static final int HEADER_VIEW_TYPE = 1092;
    protected int headerLayoutRes;

    public MyBaseSectionQuickAdapter(int layoutResId, int headerLayoutRes, List<T> data) {
        super(layoutResId, data);
        this.headerLayoutRes = headerLayoutRes;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return ((MySectionEntity) this.mData.get(position)).isHeader ? 1092 : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1092) {
            View view = this.getItemView(this.headerLayoutRes, parent);
            K holder = this.createBaseViewHolder(view);
            return holder;
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == 1092;
    }

    protected abstract void convertHeader(K holder, T item);

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != 1092) {
            super.onBindViewHolder(holder, position);
        } else {
            this.setFullSpan(holder);
            // The adapter position also counts BaseQuickAdapter's own header views, so their
            // number is subtracted to get the index into the data list.
            this.convertHeader(holder, this.getItem(position - getHeaderLayoutCount()));
        }
    }

}
