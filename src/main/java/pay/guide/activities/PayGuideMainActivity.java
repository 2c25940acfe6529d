/*
 * Collects a guided-tour booking in one TouristOrderSaveBean, saveBean: a date range, a city and
 * country picked on other screens, and a chosen guide and/or car. It then hands the whole bean to
 * OrderConfirmActivity. Date, guide, car and order screens report back through onActivityResult,
 * keyed by the request codes below. City, country code and address arrive instead as event-bus
 * messages handled by the @Subscriber methods. The click handlers enforce an order: a start time
 * before a city, and a city code before a guide, car or confirmation.
 */
package pay.guide.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.logging.core.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.TimeUtil;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pay.guide.abs.activities.AbsPayGuideMainActivity;
import pay.guide.model.CarTypeBean;
import pay.guide.model.GuiderListBean;
import pay.guide.model.TouristOrderSaveBean;

public class PayGuideMainActivity extends AbsPayGuideMainActivity {


    /**
     * Request codes passed to skipActivityForResult and matched in onActivityResult's if-else
     * chain; two equal values would leave the later branch unreachable.
     */
    int dateRequestCode = 18;
    int cityRequestCode = 19;
    int guideRequestCode = 20;
    int carRequestCode = 21;
    int orderRequestCode = 22;
    /**
     * Last code from the cityChooseChange event; the click checks read the copy in
     * saveBean.cityCode, not this field.
     */
    String cityCode = "";
    /**
     * Every result handler and event subscriber writes into this one bean, and onConfirmOrderClick
     * sends it whole as the Serializable extra "saveRecord".
     */
    TouristOrderSaveBean saveBean = new TouristOrderSaveBean();
    /**
     * Reused holder; each guide pick overwrites the fields of this same instance, and
     * saveBean.touristRecord points at it.
     */
    TouristOrderSaveBean.TouristRecordBean touristRecord;
    /**
     * Reused the same way for car picks, linked from saveBean.carRecord.
     */
    TouristOrderSaveBean.CarRecordBean carRecord;
    /**
     * Country code from the COUNTRY_CODE event, mirrored into saveBean.countryCode.
     */
    private String countryCodeValue;

    @Override
    public void initView() {
        // The title comes from getTitile(), and the toolbar's navigation icon closes the screen.
        viewHolderBuilder.setText(R.id.tv_title, getTitile());
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void initListener() {
        // Every row stays clickable in any order; each handler checks its own prerequisites in
        // saveBean before opening anything.
        viewHolderBuilder.setOnClickListener(R.id.ll_date_choose, view -> onDateChooseClick(view));
        viewHolderBuilder.setOnClickListener(R.id.ll_city_choose, view -> onCityChooseClick(view));
        viewHolderBuilder.setOnClickListener(R.id.tv_guide_choose, view -> onGuideChooseClick(view));
        viewHolderBuilder.setOnClickListener(R.id.tv_car_choose, view -> onCarChooseClick(view));
        viewHolderBuilder.setOnClickListener(R.id.tv_confirm_order, view -> onConfirmOrderClick(view));
        viewHolderBuilder.setOnClickListener(R.id.tv_reset, view -> resetForm(view));

    }

    private void onDateChooseClick(View view) {
        // The picked range comes back under dateRequestCode as start_date and end_date extras.
        RxActivityTool.skipActivityForResult(this, DateChooseActivity.class, dateRequestCode);
    }

    private void onCityChooseClick(View view) {
        // A start time is required first; with beginTime empty, RxToast.a gets the
        // toast_start_time text and nothing opens.
        if (TextUtils.isEmpty(saveBean.beginTime)) {
            RxToast.a(getString(R.string.toast_start_time));
            return;
        }
        // Page id 20 is stored in GlobVars before leaving; countryName sets it back to -1 when the
        // address arrives.
        GlobVars.newInstance().setFromPageId(20);
        // No request code here; the picks are received through the cityChooseChange, COUNTRY_CODE
        // and COUNTRY_NAME subscribers below.
        RxActivityTool.skipActivity(this, CityChooseActivity.class);
        // Replaces the default transition with enter_up_anim for the picker and activity_no_anim
        // for this screen.
        PayGuideMainActivity.this.overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }

    private void onGuideChooseClick(View view) {
        // The city code must exist because it is the city_code extra the guide screen receives.
        if (TextUtils.isEmpty(saveBean.cityCode)) {
            RxToast.a(getString(R.string.toast_city));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city_code", saveBean.cityCode);
        // The pick returns under guideRequestCode as a touristRecord extra.
        RxActivityTool.skipActivityForResult(this, GuideChooseActivity.class, bundle, guideRequestCode);
    }

    private void onCarChooseClick(View view) {
        if (TextUtils.isEmpty(saveBean.cityCode)) {
            RxToast.a(getString(R.string.toast_city));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city_code", saveBean.cityCode);
        // The pick returns under carRequestCode as a carRecord extra.
        RxActivityTool.skipActivityForResult(this, CarChooseActivity.class, bundle, carRequestCode);
    }


    /**
     * Checks start time, then city code, then that a guide or a car is chosen; an order with only
     * one of the two still goes ahead.
     */
    private void onConfirmOrderClick(View view) {
        if (TextUtils.isEmpty(saveBean.beginTime)) {
            RxToast.a(getString(R.string.toast_start_time));
            return;
        }
        if (TextUtils.isEmpty(saveBean.cityCode)) {
            RxToast.a(getString(R.string.toast_city));
            return;
        }
        if (saveBean.touristRecord == null && saveBean.carRecord == null) {
            if (saveBean.touristRecord == null) {
                RxToast.a(getString(R.string.toast_guider));
            } else {
                RxToast.a(getString(R.string.toast_car));
            }
        } else {
            Bundle bundle = new Bundle();
            // OrderConfirmActivity's RESULT_OK finishes this screen too (see onActivityResult).
            bundle.putSerializable("saveRecord", saveBean);
            RxActivityTool.skipActivityForResult(this, OrderConfirmActivity.class, bundle, orderRequestCode);
        }
    }

    /**
     * After this, both labels and bean are back to their empty state, so the prerequisite checks
     * fail again until new picks are made.
     */
    private void resetForm(View view) {
        viewHolderBuilder.setText(R.id.tv_selected_date, getString(R.string.txt_yy_mm_dd));
        viewHolderBuilder.setText(R.id.tv_country_choose, getString(R.string.txt_ccc));
        viewHolderBuilder.setText(R.id.tv_guide_choose, getString(R.string.txt_find_guide));
        viewHolderBuilder.setText(R.id.tv_car_choose, getString(R.string.txt_find_car));
        saveBean.touristRecord = null;
        saveBean.carRecord = null;
        saveBean.beginTime = "";
        saveBean.endTime = "";
        saveBean.address = "";
        saveBean.countryCode = "";
        saveBean.cityCode = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results leave the form unchanged; the super call at the end runs in
        // every case.
        if (resultCode == Activity.RESULT_OK) {
            // start_date and end_date go into the txt_date_choose format for the label, while
            // beginTime and endTime store TimeUtil.longTimeStrSec of each string.
            if (dateRequestCode == requestCode) {
                // A missing intent keeps the previous date.
                if (data != null) {
                    String startDate = data.getStringExtra("start_date");
                    String endDate = data.getStringExtra("end_date");
                    String date = String.format(getString(R.string.txt_date_choose), startDate, endDate);
                    Log.e("PayGuideMainActivity", "date = " + date);
                    saveBean.beginTime = TimeUtil.longTimeStrSec(startDate);
                    saveBean.endTime = TimeUtil.longTimeStrSec(endDate);
                    viewHolderBuilder.setText(R.id.tv_selected_date, date);
                }
            } else if (cityRequestCode == requestCode) {
            } else if (guideRequestCode == requestCode) {
                GuiderListBean.DataBean.TouristListBean touristRecordBean = (GuiderListBean.DataBean.TouristListBean) data.getSerializableExtra("touristRecord");
                if (touristRecord == null)
                    touristRecord = new TouristOrderSaveBean.TouristRecordBean();
                // The guide's int id becomes text, e.g. 42 becomes "42"; price is copied into
                // touristPrice.
                touristRecord.touristId = String.valueOf(touristRecordBean.id);
                touristRecord.name = touristRecordBean.name;
                touristRecord.mobile = touristRecordBean.mobile;
                touristRecord.address = touristRecordBean.address;
                touristRecord.introduction = touristRecordBean.introduction;
                touristRecord.touristPrice = touristRecordBean.price;
                touristRecord.album = touristRecordBean.album;

                // Linking after the copy makes a repeat pick replace the earlier guide rather than
                // add one.
                saveBean.touristRecord = touristRecord;
                viewHolderBuilder.setText(R.id.tv_guide_choose, touristRecordBean.name);
                LogPrinter.print("saveBean.touristRecord = %s", saveBean.touristRecord);
            } else if (carRequestCode == requestCode) {

                CarTypeBean.DataBean carRecordBean = (CarTypeBean.DataBean) data.getSerializableExtra("carRecord");
                if (carRecord == null) carRecord = new TouristOrderSaveBean.CarRecordBean();
                carRecord.carId = String.valueOf(carRecordBean.id);
                carRecord.type = carRecordBean.type;
                carRecord.tardemark = carRecordBean.tardemark;
                carRecord.carPrice = carRecordBean.price;
                // driver is an int on the car entry with a default of 1, so unless changed it is
                // stored as "1"; price goes to carPrice.
                carRecord.driver = String.valueOf(carRecordBean.driver);
                saveBean.carRecord = carRecord;
                // The label joins type and tardemark with a colon, e.g. "SUV" and "T1" show as
                // "SUV:T1".
                viewHolderBuilder.setText(R.id.tv_car_choose, carRecordBean.type + ":" + carRecordBean.tardemark);
                LogPrinter.print("saveBean.carRecord = %s", saveBean.carRecord);
            } else if (requestCode == orderRequestCode) {
                // A completed order also closes this screen and reports RESULT_OK to the activity
                // that started it.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(tag = "COUNTRY_NAME", mode = ThreadMode.MAIN)
    public void countryName(String address) {
        try {
            // Any exception in this block is caught and ignored, so on failure the label keeps its
            // old text.
            GlobVars.newInstance().setFromPageId(-1);
            saveBean.address = address;
            LogUtils.e(TAG, "countryName = " + saveBean.address);
            viewHolderBuilder.setText(R.id.tv_country_choose, "" + saveBean.address);
        } catch (Exception e) {

        }
    }

    @Subscriber(tag = "cityChooseChange", mode = ThreadMode.MAIN)
    public void cityCodeChange(String cityCode) {
        LogUtils.e(TAG, "cityCode = " + cityCode);
        this.cityCode = cityCode;
        // The guide, car and confirm checks read saveBean.cityCode, which is set here.
        saveBean.cityCode = this.cityCode;
    }

    @Subscriber(tag = "COUNTRY_CODE", mode = ThreadMode.MAIN)
    public void countryCode(String code) {
        LogUtils.e(TAG, "countryCode = " + code);
        countryCodeValue = code;
        // The country code is not among the prerequisites that onConfirmOrderClick checks.
        saveBean.countryCode = countryCodeValue;
    }

}
