/*
 * Builds a TripMapBottomFragment for each point through newInstance, with the page count equal to
 * the size of the point list. The state-saving base class may destroy off-screen fragments and
 * call getItem again for them later.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jallera.meldarix.ui.bean.PointsBean;
import com.jallera.meldarix.ui.fragments.TripMapBottomFragment;

import java.util.List;

public class TripMapPagerAdapter extends FragmentStatePagerAdapter {
    private List<PointsBean> points;

    public TripMapPagerAdapter(FragmentManager fm, List<PointsBean> points) {
        super(fm);
        this.points = points;
    }

    @Override
    public Fragment getItem(int position) {
        return TripMapBottomFragment.newInstance(points.get(position));
    }

    @Override
    public int getCount() {
        return points.size();
    }
}
