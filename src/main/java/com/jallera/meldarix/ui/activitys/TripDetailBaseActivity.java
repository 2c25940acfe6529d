/*
 * Base for trip detail screens. It passes a trip bean straight to the inherited cronPresenter,
 * either to update the trip or to store it, along with the update or save argument the caller
 * gives.
 */
package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;

public abstract class TripDetailBaseActivity extends BaseActivity {

    /**
     * 更新trip
     *
     * @param bean
     * @param update
     */
    public void updateTrip(NewTripStoreBean bean, APPView.TRIP_UPDATE update) {

        cronPresenter.tripUpdate(bean, update);
    }

    public void storeTrip(NewTripStoreBean bean, APPView.Trip_Save save) {
        cronPresenter.tripStore(bean, save);
    }
}
