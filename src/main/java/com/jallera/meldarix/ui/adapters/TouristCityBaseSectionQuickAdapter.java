/*
 * Adds header rows to BaseQuickAdapter for section entities. Items whose isHeader flag is set get
 * their own view type, are inflated from headerLayoutId, span the full width and are bound through
 * convertHeader. All other items follow the base adapter's normal path. Subclasses supply
 * convertHeader and the base convert.
 */
package com.jallera.meldarix.ui.adapters;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.entity.TouristCitySectionEntity;

import java.util.List;

public abstract class TouristCityBaseSectionQuickAdapter<T extends TouristCitySectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected static final int HEADER_VIEW_TYPE = 1092;

    protected int headerLayoutId;

    public TouristCityBaseSectionQuickAdapter(int layoutResId, int headerLayoutId, List<T> data) {
        super(layoutResId, data);
        this.headerLayoutId = headerLayoutId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item.isHeader) {
            return HEADER_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return createBaseViewHolder(getItemView(headerLayoutId, parent));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == HEADER_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(K holder, int positions) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                setFullSpan(holder);
                // Adapter positions include header views added with addHeaderView, so their count
                // is subtracted: with one such view, adapter position 3 maps to item 2.
                T item = getItem(positions - getHeaderLayoutCount());
                convertHeader(holder, item);
                break;
            default:
                super.onBindViewHolder(holder, positions);
                break;
        }
    }

    protected abstract void convertHeader(K holder, T item);
}
