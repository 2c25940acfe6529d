/*
 * Pages trip detail fragments with titles. The first page is always a newly built
 * DetailAllFragment, and later pages come from the caller's fragment list at the same index.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jallera.meldarix.ui.fragments.DetailAllFragment;

import java.util.List;

public class TripDetailPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;

    public TripDetailPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("TripDetailNewAdapter", "onBindViewHolder: " + position);
        Fragment fragment = null;
        // the first page is always a new overview fragment
        if (position == 0) {
            fragment = new DetailAllFragment();
        } else {
            // Position 0 never reads the list, but the list still needs an entry there so that
            // later indices line up with titles.
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows titles. FragmentPagerAdapter calls getItem only when the manager
        // holds no fragment for a position, and reuses that fragment after that.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
