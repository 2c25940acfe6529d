/*
 * Builds a new PlayPagerFragment for each point in the caller's list through newInstance whenever
 * the pager asks for a page, and the page count is the list size.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.fragments.PlayPagerFragment;

import java.util.List;

public class PlayPagerAdapter extends FragmentStatePagerAdapter {
    private List<SpotListBean.DataBean.PointsBean> points;

    public PlayPagerAdapter(FragmentManager manager, List<SpotListBean.DataBean.PointsBean> points) {
        super(manager);
        this.points = points;
    }

    @Override
    public Fragment getItem(int position) {
        return PlayPagerFragment.newInstance(points.get(position));
    }

    @Override
    public int getCount() {
        return points.size();
    }

    /**
     * Delegating to the base class keeps its default of reporting every page as unchanged, so
     * notifyDataSetChanged does not rebuild pages already on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
