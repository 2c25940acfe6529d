/*
 * Bottom popup that lists a spot's routes in a RecyclerView. A tap flips the tapped route's
 * checked flag, clears every other route and redraws the list. It then either requests the route's
 * points through the proxy presenter, with the host activity as the Spot_Route view, or posts a
 * "cancleRoutes" event. In both cases the popup then closes. Checked flags are set on the route
 * objects taken from the bean, not on copies made here, so they stay on those objects after the
 * popup closes.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.SpotMapRouteAdapter;
import com.jallera.meldarix.ui.bean.SpotListBean;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a spot's recommended routes over the map. Tapping a route checks it (only one at a time)
 * and asks for its points, which the map activity (an APPView.Spot_Route) draws; tapping the
 * checked route again clears it ("cancleRoutes").
 */
public class PopwindowSpotMapRoute extends PopupWindow {

    private final FrameLayout parent;

    public PopwindowSpotMapRoute(Activity activity, FrameLayout parent, SpotListBean spotListBean) {
        super(activity);
        this.parent = parent;
        // A null bean, null data or null routes leave an empty list, so the popup opens with no
        // rows instead of throwing.
        final List<SpotListBean.DataBean.RoutesBean> routes = spotListBean == null || spotListBean.getData() == null
                || spotListBean.getData().getRoutes() == null
                ? new ArrayList<SpotListBean.DataBean.RoutesBean>() : spotListBean.getData().getRoutes();
        RecyclerView list = new RecyclerView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final SpotMapRouteAdapter adapter = new SpotMapRouteAdapter(activity, routes);
        adapter.setOnItemClickListener(new com.jallera.meldarix.ui.listener.CityItemClickListener() {
            @Override
            public void onItemClick(int position, android.view.View cityView) {
                SpotListBean.DataBean.RoutesBean route = routes.get(position);
                // The new state is read before every row is cleared. Reading it after the loop
                // would always give true, so a second tap could never uncheck the route.
                boolean check = !route.isChecked();
                for (SpotListBean.DataBean.RoutesBean r : routes) {
                    r.setChecked(false);
                }
                route.setChecked(check);
                adapter.notifyDataSetChanged();
                if (check) {
                    // The route code is sent as text, through concatenation with an empty string.
                    TourismBodyBuilder body = new TourismBodyBuilder.Builder().setRouteCode(route.getCode() + "").create();
                    // The cast requires the activity to implement APPView.Spot_Route, otherwise
                    // the tap throws ClassCastException. The response arrives at that activity,
                    // not at this popup.
                    ServiceRegistry.getProxyPresentClient().getProxy().spotRoute(body, (APPView.Spot_Route) activity);
                } else {
                    // The payload is an empty string; the event is told apart by its tag.
                    EventBus.getDefault().post("", "cancleRoutes");
                }
                dismiss();
            }

            @Override
            public void onItemClick(com.jallera.meldarix.ui.bean.CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int position, android.view.View view) {
            }
        });
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, touchable outside and having a non-null background together let a touch
        // outside the popup, or Back, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        // Pinned with no offset to the bottom edge of the window that holds parent.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
