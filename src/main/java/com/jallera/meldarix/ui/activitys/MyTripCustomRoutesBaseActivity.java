/*
 * Base for trip-editing screens: it supplies the shared layout and forwards store and update
 * requests to cronPresenter, which reports back through the callback passed in.
 */
package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;

/**
 * 行程相关操作基类
 */

public abstract class MyTripCustomRoutesBaseActivity extends BaseActivity {

    /**
     * 存储行程
     * @param storeTrip  需要存储的行程信息
     * @param tripStore 存储回调
     *
     */
    public void storeTrip(NewTripStoreBean storeTrip, APPView.Trip_Save tripStore){
        cronPresenter.tripStore(storeTrip,tripStore);
    }

    /**
     * Works the same way as storeTrip, but the result comes back through the TRIP_UPDATE callback.
     */
    public void updateTrip(NewTripStoreBean trip, APPView.TRIP_UPDATE tripUpdate){
        cronPresenter.tripUpdate(trip,tripUpdate);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_route;
    }
}
