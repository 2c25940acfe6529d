/*
 * Builds a TripViewFragment for each titled page, giving it the whole trip, the spot list at the
 * same index and that index. The page count comes from titles, so the list of spot lists must have
 * at least as many entries. Pages are recreated through getItem whenever the state-saving base
 * class needs them again.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.fragments.TripViewFragment;

import java.util.List;

public class TripViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<List<NewSpotBean>> spotLists;
    private NewTripResponseBean trip;
    private List<String> titles;

    public TripViewPagerAdapter(FragmentManager fragmentManager, NewTripResponseBean trip, List<List<NewSpotBean>> lists, List<String> titles) {
        super(fragmentManager);
        spotLists = lists;
        this.trip = trip;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        return TripViewFragment.newInstance(trip, spotLists.get(position), position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
