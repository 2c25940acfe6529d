/*
 * Shows one day of a trip as a vertical list. newInstance copies the day's spots into the
 * arguments. initView reads them back into the spots field and drops rows of type 20. initData
 * binds that filtered list to an adapter and opens the spot page when a row is clicked. Both steps
 * share the spots list, so initData relies on initView having run first.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.adapters.AddresslessRouteAdapter;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day page of the trip view: the day's spots (its "20" day header row left out); the play
 * icon of a spot opens the spot page.
 */
public class TripViewFragment extends BaseFragment {
    /**
     * Holds the filtered rows for this page. The adapter and the click handler both index this
     * same list.
     */
    private final List<NewSpotBean> spots = new ArrayList<>();

    public static TripViewFragment newInstance(NewTripResponseBean trip, List<NewSpotBean> daySpots, int position) {
        TripViewFragment fragment = new TripViewFragment();
        Bundle bundle = new Bundle();
        // The spots are copied into an ArrayList, which is Serializable. A caller's list type
        // without that interface can therefore still be passed, and later changes to the caller's
        // list do not reach the fragment.
        bundle.putSerializable("spots", new ArrayList<>(daySpots));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_recycleview, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(View v) {
        // Clearing first keeps rows from doubling if the view is built again for the same
        // fragment.
        spots.clear();
        List<NewSpotBean> daySpots = (List<NewSpotBean>) getArguments().getSerializable("spots");
        for (NewSpotBean spot : daySpots) {
            // The literal comes first, so a spot with a null type is kept instead of throwing. For
            // three spots typed 20, 00 and 00, the page shows two rows.
            if (!"20".equals(spot.getType())) spots.add(spot);
        }
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = viewBinder.findView(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AddresslessRouteAdapter adapter = new AddresslessRouteAdapter(getContext(), spots);
        // position counts rows of the filtered list, so it matches spots even though the type 20
        // rows were removed.
        adapter.setOnItemClickListener((view, action, position) -> {
            Bundle bundle = new Bundle();
            // Appending an empty string turns the spot code into a String for the extra.
            bundle.putString("code", spots.get(position).getSpotCode() + "");
            startActivity(new Intent(getContext(), SpotActivity.class).putExtras(bundle));
        });
        recyclerView.setAdapter(adapter);
    }
}
