/*
 * Shows the guides for a city and the name of the city. initData sends three things: the
 * guide-list request and the city-info request, both keyed by the city code from the intent, and a
 * receiver registration for location broadcasts. Each location update reaches sendbackLocation,
 * which asks for the city at those GPS coordinates. Both the city-info response and the location
 * lookup write tv_city and set cityLocated, so whichever arrives last wins. The receiver is
 * unregistered in onDestroy.
 */
package pay.guide.abs.activities;

import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.receiver.LocationReceiver;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.StdOut;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pay.guide.model.GuiderListBean;

import play.guide.adapter.GuideChooseAdapter;

public abstract class AbsGuideChooseActivity extends BaseActivity implements LocationCallback {
    public RecyclerView recyclerView;
    public String tag = "GuideChooseActivity";
    /**
     * Cleared and refilled on each guide-list response, so a later response replaces the list
     * instead of appending to it.
     */
    public List<GuiderListBean.DataBean.TouristListBean> guiders = new ArrayList<>();
    public GuideChooseAdapter guideAdapter;
    /**
     * Registered in initData and unregistered in onDestroy; this activity adds itself as its
     * listener.
     */
    public LocationReceiver mReceiver = new LocationReceiver();
    /**
     * This starts false, so sendbackLocation runs the location lookup until a city is known.
     */
    boolean cityLocated = false;


    @Override
    public void initData() {
        guideAdapter = new GuideChooseAdapter(guiders);
        recyclerView = viewHolderBuilder.getView(R.id.rv_guide_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(guideAdapter);
        Bundle extras = getIntent().getExtras();
        // The launching intent has to carry extras. The same city code keys both the guide-list
        // request and the city-info request.
        String cityCode = extras.getString("city_code");
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder().setCityCode(cityCode).create();
        cronPresenter.guiderList(tourismBodyBuilder, new APPView.TourGuider() {
            @Override
            public void success(Object o) {
                onGuiderListLoaded((GuiderListBean) o);
            }

            public void onGuiderListLoaded(GuiderListBean guiderListBean) {
                LogUtils.e(tag, guiderListBean.toString());
                guiders.clear();
                if (guiderListBean.data != null) {
                    guiders.addAll(guiderListBean.data.touristList);
                    // The count text uses the refilled list's size, so five guides format
                    // txt_guider_count with 5; the header image comes from the same response.
                    guideAdapter.setNewData(guiders);
                    viewHolderBuilder.setText(R.id.tv_guider_count, String.format(getString(R.string.txt_guider_count), guiders.size()));
                    ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_city_spot), guiderListBean.data.image);
                }
            }

            @Override
            public void error(String msg) {

            }
        });
        TourismBodyBuilder tourismBodyBuilder1 = new TourismBodyBuilder.Builder().setCityCode(cityCode).create();
        cronPresenter.cityInfo(tourismBodyBuilder1, new APPView.CITY_INFO() {
            @Override
            public void showCityInfo(CityClassBean cityInfoBean) {
                StdOut.println("CityClassBean" + " ==>" + cityInfoBean.toString());
                if (cityInfoBean.getData() != null) {
                    viewHolderBuilder.setText(R.id.tv_city, cityInfoBean.getData().getName());
                    // After the city-info name is shown, later GPS updates send no lookup.
                    cityLocated = true;
                }
            }

            @Override
            public void errorCityInfo(String msg) {

            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationService.ACTION_LOCATION_CALLBACK);
        // The receiver is registered before this activity is added as its listener; location
        // broadcasts then reach sendbackLocation.
        registerReceiver(mReceiver, intentFilter);
        mReceiver.addListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_choose;
    }

    public String getTitile() {
        return getString(R.string.title_choose_guide);
    }

    /**
     * Raw Location updates are ignored; only sendbackLocation acts on position.
     */
    @Override
    public void callBackLocation(Location location) {

    }

    @Override
    public void sendbackLocation(Gps gps, String locationText) {
        // Until a city is shown, each GPS update starts its own lookup, so several requests can be
        // in flight at once.
        if (cityLocated) {
            return;
        }
        // The coordinates are turned into strings by concatenation with an empty string.
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder().setLatitude("" + gps.lat).setLongitude("" + gps.lon).create();
        cronPresenter.cityNewLocation(tourismBodyBuilder, new APPView.CITY_NEW_LOCATION() {
            @Override
            public void cityNewLocation(CityBean cityBean) {
                StdOut.println("AbsGuideChooseActivity" + " ==>" + cityBean.toString());
                if (cityBean.getData() != null && cityBean.getData().getCurrent() != null) {
                    viewHolderBuilder.setText(R.id.tv_city, cityBean.getData().getCurrent().getName());
                    cityLocated = true;
                }
            }

            @Override
            public void errorCityNewLocation(String msg) {

            }
        });
    }

    @Override
    public void errorLocation() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initData before the base class tears down.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
