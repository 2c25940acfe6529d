package trip.abs.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.logging.printer.LogPrinter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.activitys.TripDetailNewRecommendedActivity;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.RouteRecommendedBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import trip.adapter.OfficialTripAdapter;

/**
 * Lists the official recommended trips for the current city and opens a trip's detail screen when
 * a row child is clicked. initData creates the loading dialog, binds an OfficialTripAdapter to the
 * trips list and requests routes through cronPresenter.recommendRoutes, using the city code from
 * GlobVars. Returned routes are mapped into TripListBean.DataBean rows and appended to trips. A
 * failure, or a result with no rows, replaces the list with an empty-state stub. A click fetches
 * the full route by its code and passes it as a serializable extra to
 * TripDetailNewRecommendedActivity.
 */
public abstract class AbsRecommendedTripActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended_trip;
    }

    @Override
    public void initListener() {
        viewHolderBuilder.setText(R.id.tv_title, getString(R.string.official_recommendation));
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * These views are looked up in initView. initAdapter dereferences recyclerView, so initView
     * must have run before initData.
     */
    RecyclerView recyclerView;
    RelativeLayout hintLayout;
    private OfficialTripAdapter tripAdapter;
    private LoadingDialog loadingDialog;
    /**
     * The adapter is given this same list, and later results are appended to it in place. That is
     * why notifyDataSetChanged alone refreshes the rows, and why a click position maps directly to
     * trips.get(i).
     */
    private List<TripListBean.DataBean> trips = new ArrayList<>();

    @Override
    public void initView() {
        recyclerView = (RecyclerView) viewHolderBuilder.getView(R.id.recycle);
        hintLayout = (RelativeLayout) viewHolderBuilder.getView(R.id.re_hint);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
        initAdapter();
        loadRecommendedRoutes();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {

        tripAdapter = new OfficialTripAdapter(trips);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tripAdapter);
        tripAdapter.setNewData(trips);
        tripAdapter.notifyDataSetChanged();

        tripAdapter.setOnItemChildClickListener(this::onTripItemClick);
    }

    private void onTripItemClick(BaseQuickAdapter adapter, View view, int i) {
        // If the LoadingDialog is a Dialog at runtime, it is passed to VdsAgent.showDialog;
        // otherwise its own show() is called.
        if (!((Object) loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingDialog);
        }

        TripListBean.DataBean dataBean = trips.get(i);

        // The route code is the id that loadRecommendedRoutes copied from the route's code,
        // converted to a String.
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder()
                .setRouteCode("" + dataBean.getId())
                .create();
        cronPresenter.getCityRoute(builder, new APPView.City_Route() {
            @Override
            public void showCityRoute(NewTripResponseBean newTripResponseBean) {
                // The dialog is dismissed in both callbacks, so it closes whether the detail
                // request succeeds or fails.
                loadingDialog.dismiss();
                Intent intent = new Intent(AbsRecommendedTripActivity.this, TripDetailNewRecommendedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TripResponseBean", newTripResponseBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void erroeCityRoute(String code) {
                loadingDialog.dismiss();
                RxToast.a(getString(R.string.sr_load_failed));
            }
        });
    }

    /**
     * 加载官方推荐行程
     */
    public void loadRecommendedRoutes() {
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder()
                .setCityCode(GlobVars.newInstance().getCityCode())
                .create();
        cronPresenter.recommendRoutes(builder, new APPView.ROUTE_RECOMMENDED() {
            @Override
            public void recommendsRoutes(RouteRecommendedBean d) {
                LogPrinter.debug("AbsRecommendedTripActivity = %s", d.toString());
                // A response with no data or no route list returns early. It leaves trips
                // unchanged and, unlike errorRoutes, shows no empty-state stub.
                if (null == d.getData() || null == d.getData().getRoutes()) return;
                List<TripListBean.DataBean> root = new ArrayList<>();
                RouteRecommendedBean.DataBean dataBean = d.getData();
                for (RouteRecommendedBean.DataBean.RoutesBean route : d.getData().getRoutes()) {
                    TripListBean.DataBean resultBean = new TripListBean.DataBean();
                    resultBean.setId(route.getCode());
                    // Values the recommendation does not carry are fixed: start time 0 and status
                    // "-1". The city name comes from the response's data and is the same for every
                    // row.
                    resultBean.setStartTime(0L);
                    resultBean.setDays(route.getDays());
                    resultBean.setSpots(route.getSpotCount());
                    resultBean.setStatus("-1");
                    resultBean.setCityCover(route.getCover());
                    resultBean.setCityName(dataBean.getName());
                    resultBean.setTitle(route.getTitle());
                    resultBean.setCityCode(route.getCityCode());

                    root.add(resultBean);
                }
                // Rows are appended, not swapped in, so a repeated call adds to the existing rows.
                // If the total is still zero, for example after an empty routes array, the
                // empty-state stub is inflated and the list is hidden.
                trips.addAll(root);
                if (trips.size() <= 0) {
                    viewHolderBuilder.inflateViewStub(R.id.vs_none_of_official_trip);
                    viewHolderBuilder.setVisible(R.id.recycle, false);
                }
                tripAdapter.notifyDataSetChanged();
            }

            @Override
            public void errorRoutes(String error) {
                // Any request error shows the same empty-state view as an empty result.
                viewHolderBuilder.inflateViewStub(R.id.vs_none_of_official_trip);
                viewHolderBuilder.setVisible(R.id.recycle, false);
            }
        });
    }
}
