/*
 * Loads the cars for a city, lets the user pick one and returns it to the caller. initData wires a
 * list adapter over carTypes, reads the city code from the launching intent and requests the car
 * list. The load callback preselects the first car, and tapping an item moves the selection. The
 * confirm button returns the first selected car with the driver switch state. An empty result is
 * passed to the subclass through onEmptyCarList.
 */
package pay.guide.abs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.logger.core.Logger;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import pay.guide.model.CarTypeBean;

import play.guide.adapter.CarChooseAdapter;

/**
 * 车型选择
 */

public abstract class AbsCarChooseActivity extends BaseActivity {

    public CarChooseAdapter carAdapter;
    public RecyclerView recyclerView;
    public String tag = "GuideChooseActivity";
    /**
     * Shared by the adapter, the load callback and both click handlers; a selectedStatus of 1
     * marks the pick and -1 marks the others.
     */
    public List<CarTypeBean.DataBean> carTypes = new ArrayList<>();

    @Override
    public void initData() {
        carAdapter = new CarChooseAdapter(carTypes);
        recyclerView = viewHolderBuilder.getView(R.id.rv_guide_choose);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(carAdapter);
        Bundle extras = getIntent().getExtras();
        // The launching intent has to carry extras; the city code scopes the car-list request.
        String cityCode = extras.getString("city_code");
        TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(cityCode).create();
        cronPresenter.carList(tourismBodyBuilder, new APPView.TourGuider() {
            @Override
            public void success(Object o) {
                onCarListLoaded((CarTypeBean) o);
            }

            public void onCarListLoaded(CarTypeBean carTypeBean) {
                Logger.debug("carTypeBean = %s", carTypeBean);
                if (carTypeBean.data != null && carTypeBean.data.size() > 0) {
                    // The first car is preselected, so confirming without a tap still returns a
                    // car.
                    carTypeBean.data.get(0).selectedStatus = 1;
                    // Entries are appended to the existing list before the adapter is refreshed.
                    carTypes.addAll(carTypeBean.data);
                    carAdapter.setNewData(carTypes);
                } else {
                    onEmptyCarList();
                }

            }

            @Override
            public void error(String msg) {

            }
        });
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarTypeBean.DataBean bean = carTypes.get(position);
            for (CarTypeBean.DataBean carType : carTypes) {
                // Matching is by id, not position, so every entry sharing the tapped id is
                // selected; tapping an entry with id 7 sets 1 on all id-7 entries and -1 on the
                // rest.
                if (carType.id == bean.id) {
                    carType.selectedStatus = 1;
                } else {
                    carType.selectedStatus = -1;
                }
            }
            carAdapter.notifyDataSetChanged();
        });

        viewHolderBuilder.setOnClickListener(R.id.tv_car_confirm, v -> {
            Intent intent = new Intent();
            for (CarTypeBean.DataBean carType : carTypes) {
                // Null entries and unselected ones (status 0 or -1) are skipped. If nothing is
                // selected, the click does nothing and the screen stays open.
                if (carType == null || carType.selectedStatus <= 0) {
                    continue;
                }
                SwitchButton tg_driver = viewHolderBuilder.getView(R.id.tg_driver);
                if (tg_driver.isChecked()) {
                    // The switch state is written into the car record itself, so the returned
                    // extra carries it.
                    carType.driver = 1;
                } else {
                    carType.driver = 0;
                }
                intent.putExtra("carRecord", carType);
                setResult(RESULT_OK, intent);
                finish();
                // Stops after the first selected car, so at most one result is set before
                // finishing.
                break;
            }
        });
    }

    /**
     * 车型列表为空
     */
    public abstract void onEmptyCarList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_car_choose;
    }

    public String getTitile() {
        return getString(R.string.title_choose_car);
    }


}
