/*
 * Pages a fixed list of fragments in a ViewPager with titles from a parallel list, and the
 * FragmentPagerAdapter base keeps each created fragment in the manager.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TitledFragmentPagerAdapter(@NonNull FragmentManager manager, @NonNull List<String> titles, @NonNull List<Fragment> fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The count comes from titles, so fragments needs at least as many entries or getItem fails
     * with an index error.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
