/*
 * Gives subclasses the layout and, in initView, the toolbar, title and RecyclerView found through
 * viewHolderBuilder. A subclass that overrides initView must call super first, or these fields
 * stay null.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.TourGuideDetailAdapter;

/**
 * Base of the guide details screen: looks up the toolbar, the title and the spot list.
 */
public abstract class AbsTourGuideDetailActivity extends BaseActivity {
    protected Toolbar toolbar;
    protected TextView tvTitle;
    protected RecyclerView recycle;
    /**
     * The adapter is not created here; subclasses assign it.
     */
    protected TourGuideDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_guide_detail;
    }

    @Override
    public void initView() {
        toolbar = viewHolderBuilder.getView(R.id.toolbar);
        tvTitle = viewHolderBuilder.getView(R.id.tv_title);
        recycle = viewHolderBuilder.getView(R.id.recycle);
    }
}
