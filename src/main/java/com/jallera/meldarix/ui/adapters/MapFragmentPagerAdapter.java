/*
 * Pages through a list of spots, creating one MainMapViewPagerFragment from each spot and its
 * index when the pager asks for that page.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.fragments.MainMapViewPagerFragment;

import java.util.List;

public class MapFragmentPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<CityClassBean.DataBean.SpotsBean> spots;
    /**
     * Static, so setChecked on any instance changes the one value that every instance shares.
     */
    public static boolean checked=false;

    public void setChecked(boolean isChecked){
        checked=isChecked;
    }

    public MapFragmentPagerAdapter(FragmentManager fm, List<CityClassBean.DataBean.SpotsBean> spots) {
        super(fm);
        this.spots=spots;
    }

    @Override
    public Fragment getItem(int position) {
        return MainMapViewPagerFragment.newInstance(spots.get(position),position);
    }

    @Override
    public int getCount() {
        return spots.size();
    }
}
