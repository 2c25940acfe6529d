/*
 * Lists the routes recommended for the current city and opens a route's detail screen when one is
 * tapped. Each time the fragment resumes, it asks the presenter for the city's recommended routes.
 * The reply is turned into trip list entries and copied into the list the adapter holds, or a hint
 * is shown when there are none. A tap shows the loading dialog and requests the full route by its
 * code. That reply goes to the detail activity as a serializable extra, and any error just closes
 * the dialog.
 */
package com.jallera.meldarix.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.TripDetailNewRecommendedActivity;
import com.jallera.meldarix.ui.adapters.FragmentTripAdapter;
import com.jallera.meldarix.ui.adapters.FragmentTripHistoryAdapter;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.RouteRecommendedBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐行程
 */
public class RecommendedTripFragment extends BaseFragment implements APPView.City_Route, APPView.ROUTE_RECOMMENDED, FragmentTripAdapter.OnItemClickListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.re_hint)
    RelativeLayout reHint;
    Unbinder unbinder;
    /**
     * Same list instance the adapter was built with; updateRoutes changes it in place so the
     * adapter sees the new rows.
     */
    private List<TripListBean.DataBean> routes;
    private FragmentTripHistoryAdapter adapter;
    private NewTripResponseBean tripResponse;
    private LoadingDialog loadingDialog5;

    @Override
    public void initData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommended_trip, container, false);
    }

    @Override
    public void initView(View view) {

        unbinder = ButterKnife.bind(this, view);
        loadingDialog5 = new com.jallera.meldarix.utils.LoadingDialog(getActivity());
        // setupRecycler replaces this list right away, and the adapter receives that second list.
        routes = new ArrayList<>();
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume reads the city code from GlobVars again, so a changed city
        // yields its own routes.
        loadRecommendedRoutes();
    }

    private void setupRecycler() {
        routes = new ArrayList<>();
        adapter = new FragmentTripHistoryAdapter(routes);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, int routeCode, int cityCode) {
        LoadingDialog dialog = loadingDialog5;
        // When the loading dialog is a Dialog subclass it is shown through VdsAgent; otherwise its
        // own show method is used.
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
        // The route code is sent as a string, so 12 becomes "12".
        TourismBodyBuilder route = TourismBodyBuilder.newBuilder().setRouteCode("" + routeCode).create();
        presenter.getCityRoute(route, this);
    }

    /**
     * 获取推荐路线
     */
    public void loadRecommendedRoutes() {
        TourismBodyBuilder body = TourismBodyBuilder.newBuilder().setCityCode(GlobVars.newInstance().getCityCode()).create();
        presenter.recommendRoutes(body, this);
    }

    @Override
    public void recommendsRoutes(RouteRecommendedBean body) {
        LogUtils.show("BaseFragmentMainTrip", body.toString());
        loadingDialog5.dismiss();
        // When the reply has no data or no routes, the current list and hint stay as they are. An
        // empty routes list instead ends up showing the hint.
        if (body.getData() != null && body.getData().getRoutes() != null) {
            List<TripListBean.DataBean> datas = new ArrayList<>();
            RouteRecommendedBean.DataBean data = body.getData();
            for (final RouteRecommendedBean.DataBean.RoutesBean routesBean : body.getData().getRoutes()) {
                TripListBean.DataBean bean = new TripListBean.DataBean();
                bean.setId(routesBean.getCode());
                // Recommended routes have no start time or status of their own, so fixed values 0
                // and "-1" fill those fields. The city name comes from the parent data for every
                // route.
                bean.setStartTime(0L);
                bean.setDays(routesBean.getDays());
                bean.setSpots(routesBean.getSpotCount());
                bean.setStatus("-1");
                bean.setCityCover(routesBean.getCover());
                bean.setCityName(data.getName());
                bean.setTitle(routesBean.getTitle());
                bean.setCityCode(routesBean.getCityCode());
                datas.add(bean);
            }
            updateRoutes(datas);
        }
    }

    @Override
    public void errorRoutes(String str) {
        loadingDialog5.dismiss();
    }

    public void updateRoutes(List<TripListBean.DataBean> datas) {
        LogUtils.show("updateRecommendedRoute datas", "" + datas.size());
        // Non-empty data replaces the whole list and is then cleared, which does not affect the
        // rows because its items were already copied into routes.
        if (datas.size() > 0) {
            recycle.setVisibility(View.VISIBLE);
            reHint.setVisibility(View.GONE);
            routes.clear();
            routes.addAll(datas);
            adapter.notifyDataSetChanged();
            datas.clear();
        } else {
            recycle.setVisibility(View.GONE);
            reHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCityRoute(NewTripResponseBean routes) {
        loadingDialog5.dismiss();
        // The reply is kept in tripResponse and is also sent with the intent under the key
        // "TripResponseBean".
        this.tripResponse = routes;
        Intent intent = new Intent(getActivity(), TripDetailNewRecommendedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TripResponseBean", routes);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void erroeCityRoute(String str) {
        loadingDialog5.dismiss();
    }
}
