/*
 * Feeds a ViewPager with one CityMapPageFragment per spot, made on demand by
 * CityMapPageFragment.newInstance from the spot at that index. As a FragmentStatePagerAdapter it
 * may destroy off-screen pages and later rebuild them through getItem.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;

import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.fragments.CityMapPageFragment;

import java.util.List;

public class CityMapPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<CityClassBean.DataBean.SpotsBean> spots;

    public CityMapPagerAdapter(android.support.v4.app.FragmentManager fm, List<CityClassBean.DataBean.SpotsBean> spots) {
        super(fm);
        this.spots = spots;
    }

    @Override
    public Fragment getItem(int position) {
        return CityMapPageFragment.newInstance(spots.get(position));
    }

    @Override
    public int getCount() {
        return spots.size();
    }
}
