/*
 * Builds the home page as a vertical list of exactly three rows, each with its own nested
 * RecyclerView. The first row is a horizontal, page-snapping strip of zones with a "current/total"
 * counter. The second is a two-column grid of points, and the third is a nearby-city section with
 * one large header city above a two-column grid of the rest. All three rows read the CityBean
 * given to the constructor, and each bind wraps it in a fresh ZoneListAdapter, SpotListAdapter or
 * CityListAdapter. When the zone strip stops scrolling, the visible index is posted on the default
 * EventBus with the tag SpotNum.
 */
package com.jallera.meldarix.ui.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.AudioGuideActivity;
import com.jallera.meldarix.ui.activitys.DemoZhouBianActivity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.SpaceItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;

import org.simple.eventbus.EventBus;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types that getItemViewType returns for positions 0, 1 and 2; onCreateViewHolder picks
     * the layout by them.
     */
    private final int viewTypeZones = 0;
    private final int viewTypeSpots = 1;
    private final int viewTypeNearby = 2;

    /**
     * Holds the view inflated most recently by onCreateViewHolder; each call overwrites it.
     */
    private View currentView;
    private ViewGroup container;
    private Activity activity;
    /**
     * The initial new CityBean is replaced by the constructor's argument.
     */
    private CityBean cityBean = new CityBean();
    private ZoneListAdapter zoneAdapter;
    private SpotListAdapter spotAdapter;
    private CityListAdapter cityAdapter;
    private SpotListBean spotListBean;
    private CityMapListUtils mapListUtils;

    public HomeRecyclerAdapter(Activity activity, CityBean cityBean ,ViewGroup container) {
        this.activity = activity;
        this.cityBean = cityBean;
        this.container = container;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeZones) {
            currentView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_zones, parent, false);
            return new ZonesViewHolder(currentView);
        } else if (viewType == viewTypeSpots) {
            currentView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_spot, parent, false);
            return new SpotsViewHolder(currentView);
        } else if (viewType == viewTypeNearby) {
            currentView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_city, parent, false);
            return new NearbyViewHolder(currentView);
        }
        // Not reached for positions 0 to 2, since getItemViewType maps them to the three types
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZonesViewHolder) {
            final ZonesViewHolder Zholder = (ZonesViewHolder) holder;
            // Starts at 1/N, where N is the number of spots, or 1/0 when hasNoSpots finds none;
            // the scroll listener below updates the text later.
            Zholder.numView.setText("1/" + (hasNoSpots(cityBean) ? 0 : cityBean.getData().getSpots().size()));
            Zholder.zonesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is made on every bind, so each rebind reads the current contents of
            // the CityBean.
            zoneAdapter = new ZoneListAdapter(activity, cityBean);
            // The snap helper and scroll listener are attached only the first time this
            // RecyclerView is bound. attachToRecyclerView throws if a fling listener is already
            // set, and a second scroll listener would post every event twice.
            if (Zholder.zonesRecycler.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(Zholder.zonesRecycler);
            Zholder.zonesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acts only once scrolling has stopped, which with the snap helper means a
                    // single card has settled in place.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // The displayed counter is 1-based: after snapping to the third card the
                        // index is 2 and the text reads 3/N. If no card is fully visible the
                        // method returns -1 (NO_POSITION), which gives 0/N.
                        int posititon = manager.findFirstCompletelyVisibleItemPosition() + 1;
                        Log.i("HomeRecycler", "now position is ------> " + manager.findFirstCompletelyVisibleItemPosition());

                        // The raw 0-based index is posted, not the 1-based counter value.
                        EventBus.getDefault().post(manager.findFirstCompletelyVisibleItemPosition(),"SpotNum");
                        Zholder.numView.setText(posititon + "/" + cityBean.getData().getSpots().size());


                    }
                }
            });
            }
            Zholder.zonesRecycler.setAdapter(zoneAdapter);


        } else if (holder instanceof SpotsViewHolder) {
            SpotsViewHolder spotsViewHolder = (SpotsViewHolder) holder;
            // A null layout manager means this holder is bound for the first time, so
            // SpaceItemDecoration(15) is added once instead of being stacked on every rebind.
            if (spotsViewHolder.spotRecycler.getLayoutManager() == null) {
                spotsViewHolder.spotRecycler.addItemDecoration(new SpaceItemDecoration(15));
            }
            // Set after the check above; if it came first, the check would never see null and no
            // spacing would be added.
            spotsViewHolder.spotRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            cityBean.getData().getSpots();

            // SpotListAdapter converts the CityBean points in its constructor, so a new one is
            // built on every bind.
            spotAdapter = new SpotListAdapter(activity, cityBean);
            spotsViewHolder.spotRecycler.setAdapter(spotAdapter);

        } else if (holder instanceof NearbyViewHolder) {
            final NearbyViewHolder nearbyViewHolder = (NearbyViewHolder) holder;
            // The header city is entry 0 of the nearby list; CityListAdapter shows the entries
            // from 1 onward in the grid below.
            if (cityBean.getData() != null && cityBean.getData().getNearby() != null && cityBean.getData().getNearby().size()>0) {
                Log.i("HomeRecyclerAdapter", "onBindViewHolder: "+cityBean.getData().getNearby().size());
                ImageLoader.getInstance().frescoImageDisplay(nearbyViewHolder.coverView, cityBean.getData().getNearby().get(0).getCover());
                nearbyViewHolder.nameView.setText(cityBean.getData().getNearby().get(0).getName());
                //接下来是城市的展示部分
                if (nearbyViewHolder.cityRecycler.getLayoutManager() == null) {
                    nearbyViewHolder.cityRecycler.addItemDecoration(new SpaceItemDecoration(15));
                }
                nearbyViewHolder.cityRecycler.setLayoutManager(new GridLayoutManager(activity, 2));

                cityAdapter = new CityListAdapter(activity, cityBean, container);
                nearbyViewHolder.cityRecycler.setAdapter(cityAdapter);
                // onNearbyClicked reads entry 0 again when the tap happens, not when the row is
                // bound.
                nearbyViewHolder.coverView.setOnClickListener(this::onNearbyClicked);
            } else {
                // With no nearby city, a tap on the cover opens the surroundings page.
                nearbyViewHolder.coverView.setOnClickListener(v -> com.vondear.rxtools.RxActivityTool.skipActivity(activity, DemoZhouBianActivity.class));
            }

        }
    }

    /**
     * Opens AudioGuideActivity for the header city. A full CitiesBean is filled in, but only its
     * code and name go into the Bundle, and the nearby list must still hold at least one entry
     * when the tap happens.
     */
    private void onNearbyClicked(View it) {
        CountryCityBean.DataBean.CitiesBean u_city = new CountryCityBean.DataBean.CitiesBean();
        u_city.setType("city");
        u_city.setCode(cityBean.getData().getNearby().get(0).getCode());
        u_city.setImage(cityBean.getData().getNearby().get(0).getCover());
        u_city.setIntroduction(cityBean.getData().getNearby().get(0).getIntroduction());
        u_city.setLat(cityBean.getData().getNearby().get(0).getLatitude());
        u_city.setLon(cityBean.getData().getNearby().get(0).getLongitude());
        u_city.setName(cityBean.getData().getNearby().get(0).getName());
        u_city.setPriority(String.valueOf(cityBean.getData().getNearby().get(0).getPriority()));
        Bundle b = new Bundle();
        b.putString("code", u_city.getCode());
        b.putString("name", u_city.getName());
        com.vondear.rxtools.RxActivityTool.skipActivity(activity, AudioGuideActivity.class, b);
    }

    /**
     * Returns true for a null bean, null data, or a null or empty spot list, so callers read the
     * spot count only when it returns false.
     */
    private boolean hasNoSpots(CityBean cityBean) {
        if (cityBean == null || cityBean.getData() == null) {
            return true;
        }
        CityBean.DataBean dataBean = cityBean.getData();
        if (dataBean != null && dataBean.getSpots() != null && dataBean.getSpots().size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the data holds, so empty sections still get a row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past 2 falls through to the zones type, but getItemCount never asks for
        // one.
        if (position == 0) {
            return viewTypeZones;
        } else if (position == 1) {
            return viewTypeSpots;
        } else if (position == 2) {
            return viewTypeNearby;
        }
        return 0;
    }

    public static class ZonesViewHolder extends RecyclerView.ViewHolder {
        TextView numView;
        RecyclerView zonesRecycler;

        public ZonesViewHolder(View itemView) {
            super(itemView);
            numView = (TextView) itemView.findViewById(R.id.tv_home_recycle_zones_num);
            zonesRecycler = (RecyclerView) itemView.findViewById(R.id.home_recycle_zones);
        }
    }

    public static class SpotsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView spotRecycler;

        public SpotsViewHolder(View itemView) {
            super(itemView);
            spotRecycler = (RecyclerView) itemView.findViewById(R.id.home_recycle_spot);
        }
    }

    /**
     * Holds the header city's name and cover, plus the grid that CityListAdapter fills.
     */
    public static class NearbyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        SimpleDraweeView coverView;
        RecyclerView cityRecycler;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_fragment_first_nearby);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_home_first_nearby);
            cityRecycler = (RecyclerView) itemView.findViewById(R.id.home_recycle_city);
        }
    }
}
