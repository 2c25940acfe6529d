/*
 * Serves a fixed list of ready-made fragments to a ViewPager, one page per entry in list order. As
 * a FragmentPagerAdapter, it is asked in getItem only for pages the FragmentManager does not
 * already hold. The list is kept by reference.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {


        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
