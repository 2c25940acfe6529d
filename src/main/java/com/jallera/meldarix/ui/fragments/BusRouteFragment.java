/*
 * Shows a public-transport route as a vertical list. The list has a start row, then for each step
 * either a walking row or a departure stop, a line header, optional stop-name rows and an arrival
 * stop, and finally an end row named after the destination spot. Routes arrive through two
 * main-thread EventBus subscribers: addGoogleList takes directions steps tagged GOOGLE_BUSROUTE,
 * and addList takes AMap BusStep lists. Both rebuild the one items list that the MultiTypeAdapter
 * built in initView displays, so initView must run before either event is handled. For AMap
 * routes, stop rows are also kept per step index in stopsByStep, so a header tap can remove them
 * from items or insert them again.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.ItemContainer;
import com.jallera.meldarix.ui.adapter.BusRouteAdapter;
import com.jallera.meldarix.ui.adapter.BusSegmentAdapter;
import com.jallera.meldarix.ui.adapter.BusStationNameAdapter;
import com.jallera.meldarix.ui.adapter.WalkRouteAdapter;
import com.jallera.meldarix.ui.bean.BusBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BusRouteFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView         recycle;
    @BindView(R.id.iv_navigation)
    AppCompatImageView   ivNavigation;
    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder             unbinder;
    String               lang;
    /**
     * Only its name is read, for the end row, and it may be null.
     */
    private NewSpotBean      spot;
    private MultiTypeAdapter  adapter;
    /**
     * This same instance is handed to adapter.setItems, so toggleChildren's edits show once
     * notifyDataSetChanged runs.
     */
    private Items items = new Items();
    private List<BusStep> busSteps = new ArrayList<>();
    /**
     * The key is the step index i from addList, and the value is that step's stop rows in route
     * order; only addList fills it, while both subscribers clear it.
     */
    private Map<Integer, List<ItemContainer.Detail>> stopsByStep = new HashMap<>();

    public static BusRouteFragment newInstance(NewSpotBean spot) {
        BusRouteFragment fragment = new BusRouteFragment();
        fragment.spot = spot;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_line, container, false);
        // Views are bound here, before initView touches recycle.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void initView(View rootView) {
        lang = SPUtils.getLang();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        // Route backs the start, end and walking rows, Item the departure and arrival stops,
        // Settings2 the line headers and Detail the stop names.
        adapter = new MultiTypeAdapter();
        adapter.register(ItemContainer.Route.class, new WalkRouteAdapter());
        adapter.register(ItemContainer.Item.class, new BusRouteAdapter());
        BusSegmentAdapter segmentAdapter = new BusSegmentAdapter();
        // Only the header binder gets the listener, so header taps are what drive toggleChildren.
        segmentAdapter.setListener(clickListener);
        adapter.register(ItemContainer.Settings2.class, segmentAdapter);
        adapter.register(ItemContainer.Detail.class, new BusStationNameAdapter());
        recycle.setAdapter(adapter);
    }

    private UiCallbacks.ViewClickListener clickListener = (v, viewId, position) -> toggleChildren(v, viewId, position);

    // viewId 2 collapses the stops of the step at position, anything else expands them again
    private void toggleChildren(View v, int viewId, int position) {
        try {
            if (viewId == 2) {
                // Walks backwards so a removal does not shift the indices still to be visited;
                // every Detail whose count equals position goes, wherever it sits.
                for (int i = items.size() - 1; i >= 0; i--) {
                    Object o = items.get(i);
                    if (o instanceof ItemContainer.Detail) {
                        ItemContainer.Detail item = (ItemContainer.Detail) o;
                        if (item.getCount() == position) {
                            items.remove(i);
                        }
                    }
                }
            } else {
                // Position serves as a stopsByStep key here and as a Detail count above, so it
                // must be the step index from addList, not an adapter position.
                List<ItemContainer.Detail> details = stopsByStep.get(position);
                if (!details.isEmpty()) {
                    // Insertion starts just after the step's header, found through the first
                    // stop's back reference; for example, with the header at index 3 and stops A
                    // and B, A lands at 4 and B at 5.
                    int index = items.indexOf(details.get(0).getSettings());
                    ++index;
                    for (ItemContainer.Detail detail : details) {
                        items.add(index++, detail);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty string tagged GPS_APP; whatever subscribes to that tag handles the navigation
     * tap.
     */
    private static void postGpsEvent(View v) {
        EventBus.getDefault().post("", "GPS_APP");
    }

    @Override
    public void initData() {
        ivNavigation.setOnClickListener(v -> postGpsEvent(v));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "GOOGLE_BUSROUTE")
    public void addGoogleList(List<BusBean.RoutesBean.LegsBean.StepsBeanX> steps) {
        try {
            // Both collections are reset first, so a new route fully replaces the old one; this
            // path adds no Detail rows or stopsByStep entries, so its headers have nothing to
            // expand.
            items.clear();
            stopsByStep.clear();

            ItemContainer.Route route = new ItemContainer.Route();
            // Count 1 marks the start row, and count 2 marks the end row added after the loop.
            route.setCount(1);
            items.add(route);

            for (int i = 0; i < steps.size(); i++) {
                BusBean.RoutesBean.LegsBean.StepsBeanX step = steps.get(i);
                String travelMode = step.getTravel_mode();
                // Modes are compared exactly; a step with any other mode adds no row.
                if (travelMode.equals("WALKING")) {
                    BusBean.RoutesBean.LegsBean.StepsBeanX.DistanceBeanX distance = step.getDistance();
                    BusBean.RoutesBean.LegsBean.StepsBeanX.DurationBeanX duration = step.getDuration();

                    ItemContainer.Route walkRoute = new ItemContainer.Route();
                    // Walking rows carry the step's distance value in price and its duration value
                    // in timestamp.
                    walkRoute.setPrice(distance.getValue());
                    walkRoute.setTimestamp(duration.getValue());
                    items.add(walkRoute);
                } else if (travelMode.equals("TRANSIT")) {
                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean transit_details = step.getTransit_details();
                    if (transit_details == null) {
                        continue;
                    }
                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean.DepartureStopBean departure_stop = transit_details.getDeparture_stop();
                    ItemContainer.Item dtc = new ItemContainer.Item();
                    // The departure row uses count 1 with the name as title; the arrival row below
                    // uses count 2 with the name in code.
                    dtc.setCount(1);
                    dtc.setTitle(departure_stop.getName());
                    items.add(dtc);

                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean.LineBean line = transit_details.getLine();
                    if (line != null) {
                        String shortName = line.getShort_name();
                        ItemContainer.Settings2 settings = new ItemContainer.Settings2();
                        settings.setUrl(shortName);
                        // Headers from this source are created disabled and carry the step's
                        // instruction text as label; no level is set, unlike in addList.
                        settings.setEnabled(false);
                        settings.setLabel(step.getHtml_instructions());
                        items.add(settings);
                    }
                    BusBean.RoutesBean.LegsBean.StepsBeanX.TransitDetailsBean.ArrivalStopBean arrival_stop = transit_details.getArrival_stop();
                    ItemContainer.Item atc = new ItemContainer.Item();
                    atc.setCount(2);
                    atc.setCode(arrival_stop.getName());
                    items.add(atc);
                }
            }

            ItemContainer.Route endRoute = new ItemContainer.Route();
            endRoute.setCount(2);
            if (spot != null) {
                endRoute.setName(spot.getName());
            }
            items.add(endRoute);

            // Setting the same items instance again keeps the adapter and toggleChildren on one
            // shared list.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_BUSROUTE")
    public void addList(List<BusStep> busSteps) {
        try {
            // The incoming list is copied, so later changes to the caller's list do not reach
            // busSteps.
            this.busSteps.clear();
            this.busSteps.addAll(busSteps);

            items.clear();
            stopsByStep.clear();

            ItemContainer.Route route = new ItemContainer.Route();
            route.setCount(1);
            items.add(route);

            // The step index i is stored as the header level, as each Detail's count and as the
            // stopsByStep key, which ties a header to its stop rows.
            for (int i = 0; i < busSteps.size(); i++) {
                BusStep busStep = busSteps.get(i);
                // WALKING
                RouteBusWalkItem walk = busStep.a();
                // A step can yield both a walking row and transit rows; the walking row comes
                // first.
                if (walk != null) {
                    float distance = walk.g();
                    long mins = walk.h();
                    ItemContainer.Route walkRoute = new ItemContainer.Route();
                    walkRoute.setPrice(distance);
                    walkRoute.setTimestamp(mins);
                    items.add(walkRoute);
                }
                // TRANSIT
                List<RouteBusLineItem> lines = busStep.c();
                // Only the first of the step's lines is shown.
                if (!lines.isEmpty()) {
                    RouteBusLineItem lineItem = lines.get(0);
                    ItemContainer.Item dtc = new ItemContainer.Item();
                    dtc.setCount(1);
                    dtc.setTitle(lineItem.p().b());
                    items.add(dtc);
                    String busLineName = lineItem.b();
                    ItemContainer.Settings2 settings = null;
                    // A header is made only for a non-empty line name; otherwise the stop rows get
                    // no settings back reference.
                    if (!TextUtils.isEmpty(busLineName)) {
                        settings = new ItemContainer.Settings2();
                        int open = busLineName.indexOf("(");
                        int close = busLineName.indexOf(")");
                        settings.setUrl(open >= 0 ? busLineName.substring(0, open) : busLineName);
                        if (open >= 0 && close > open) {
                            settings.setLabel(busLineName.substring(open + 1, close));
                        }
                        settings.setLevel(i);
                        items.add(settings);
                    }
                    List<BusStationItem> stops = lineItem.t();
                    List<ItemContainer.Detail> seq = new ArrayList<>();
                    // Each stop goes into items at once, so stops start expanded, and into seq so
                    // they can be put back after a collapse.
                    for (BusStationItem stop : stops) {
                        String s = stop.b();
                        ItemContainer.Detail detail = new ItemContainer.Detail();
                        detail.setName(s);
                        detail.setCount(i);
                        if (settings != null) {
                            detail.setSettings(settings);
                        }
                        seq.add(detail);
                        items.add(detail);
                    }
                    if (settings != null) {
                        // The header's position holds the stop count, for example 0 for a line
                        // with no stops.
                        settings.setPosition(seq.size());
                    }
                    // Stored even when seq is empty, which toggleChildren's isEmpty check handles
                    // by inserting nothing.
                    stopsByStep.put(i, seq);

                    ItemContainer.Item ats = new ItemContainer.Item();
                    ats.setCount(2);
                    ats.setCode(lineItem.q().b());
                    items.add(ats);
                }
            }

            ItemContainer.Route endRoute = new ItemContainer.Route();
            endRoute.setCount(2);
            if (spot != null) {
                endRoute.setName(spot.getName());
            }
            items.add(endRoute);

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called once per view; a second unbind on the same binding throws.
        unbinder.unbind();
    }
}
