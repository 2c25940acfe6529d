/*
 * Lists the tour spots of one city and lets the user open a spot or submit the city. initData
 * reads the city code and name from the intent extras. loadSpots then asks cronPresenter for that
 * city's spots, refills the inherited spots list and adapter, and switches between the list and an
 * empty view. An event tagged SPOT_LIST_FRFRESH reloads the list, and tapping a spot opens
 * UserSpotsUploadActivity with it. The city package button sends an update request and shows a
 * toast with the result. initListener depends on the adapter created in initView.
 */
package audio.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import audio.abs.activities.AbsSpotsUploadActivity;
import audio.adapter.SpotsUploadAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpotsUploadActivity extends AbsSpotsUploadActivity {

    Bundle intentExtras;
    /**
     * The empty defaults are what loadSpots sends when the activity is started without any extras
     * bundle.
     */
    String cityCode = "", cityChoose = "";

    @Override
    public void initView() {
        recyclerView = (RecyclerView) viewHolderBuilder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter wraps the same spots list that renderSpots later clears and refills.
        adapter = new SpotsUploadAdapter(spots);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            cityCode = intentExtras.getString("cityCode");
            cityChoose = intentExtras.getString("CITY_CHOOSE");
            viewHolderBuilder.setText(R.id.tv_title, cityChoose);
        }

        loadSpots();
    }

    private void loadSpots() {
        // The request carries only the city code read in initData.
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setCityCode(cityCode)
                .create();
        cronPresenter.tourSpot(body, new TourView() {
            @Override
            public void success(Object data) {
                renderSpots((TourSpotBean) data);
            }

            @Override
            public void error(String error) {
                Log.i(logTag, "error: " + error);
            }

            // The list is cleared first so that a reload replaces the rows instead of appending to
            // them. A null or empty result hides the list and shows rl_no_data. Example: 3 spots
            // show 3 rows, and 0 spots show the empty view.
            public void renderSpots(TourSpotBean data) {
                Log.i(logTag, "success: " + (data.getData() == null ? 0 : data.getData().size()));
                spots.clear();
                if (data.getData() != null && ListUtils.isNotEmpty(data.getData())) {
                    viewHolderBuilder.setVisible(R.id.recyclerView, true);
                    viewHolderBuilder.setVisible(R.id.rl_no_data, false);

                    spots.addAll(data.getData());
                    adapter.setNewData(spots);
                } else {
                    viewHolderBuilder.setVisible(R.id.recyclerView, false);
                    viewHolderBuilder.setVisible(R.id.rl_no_data, true);
                }
            }
        });
    }

    /**
     * This runs on the main thread for each event posted with this exact tag, so the poster's
     * spelling must match.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_LIST_FRFRESH")
    public void spotListRefresh(String tag) {
        loadSpots();
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClick(view));
        adapter.setOnItemChildClickListener((quickAdapter, view1, i) -> onSpotItemClick(quickAdapter, view1, i));
        viewHolderBuilder.setOnClickListener(R.id.btn_city_package, view -> {
            onCityPackageClick(view);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The whole spot is passed as a Serializable under "details", together with the city code.
     * position indexes spots, which is the list the adapter displays.
     */
    private void onSpotItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", spots.get(position));
        bundle.putString("cityCode", cityCode);
        RxActivityTool.skipActivity(this, UserSpotsUploadActivity.class, bundle);
    }

    private void onCityPackageClick(View view) {
        // Unlike in loadSpots, this body is built with no fields set.
        TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder().create();
        cronPresenter.updateTouristCity(bodyBuilder, new TourView() {
            @Override
            public void success(Object data) {
                handleResult((HttpResultData) data);
            }

            @Override
            public void error(String error) {

            }

            public void handleResult(HttpResultData httpResultData) {
                Log.i(logTag, "success: " + httpResultData.getCode());
                // Only the response code "00" counts as success, and any other code shows the
                // failure toast. The error callback above shows nothing.
                if (httpResultData.getCode().equals("00")) {
                    RxToast.h(getString(R.string.txt_audio_submit_success));
                } else {
                    RxToast.h(getString(R.string.txt_audio_submit_fail));
                }
            }
        });
    }

}
