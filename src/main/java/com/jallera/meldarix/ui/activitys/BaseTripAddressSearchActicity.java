package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;

import meldarix.route.TripAddressBean;

/**
 * Base of the trip address search: sends the keywords for a city and hands the answer to
 * onAddressResult (null when the request failed).
 */
public abstract class BaseTripAddressSearchActicity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_address_search;
    }

    public void searchAddress(String keywords, String cityCode) {
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder()
                .setCityCode(cityCode)
                .setKeyWords(keywords)
                .create();
        cronPresenter.searchAddress(builder, new APPView.SERACH_ADDRESS() {
            @Override
            public void addressResult(TripAddressBean tripAddressBean) {
                onAddressResult(tripAddressBean);
            }

            @Override
            public void errorAddresss(String message) {
                onAddressResult(null);
            }
        });
    }

    public abstract void onAddressResult(TripAddressBean addressBean);
}
