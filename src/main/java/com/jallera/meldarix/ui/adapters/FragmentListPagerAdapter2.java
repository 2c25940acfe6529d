/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per fragment, with each tab
 * title taken from a parallel list at the same index.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter2 extends FragmentStatePagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public FragmentListPagerAdapter2(FragmentManager fm, List<Fragment> fm1, List<String> titles) {
        super(fm);
        // The caller's lists are kept by reference, and titles needs at least as many entries as
        // fragments because the page count comes from fragments.size().
        fragments = fm1;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
