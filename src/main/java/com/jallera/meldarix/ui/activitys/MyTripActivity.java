/*
 * Screen for building a custom trip: the user picks a city, a start date, a number of days, scenic
 * spots and a boarding address, then submits. City data arrives through cronPresenter.cityInfo in
 * showCityInfo, which records cityCode and the city's routes. Spot and address choices arrive as
 * EventBus events that fill selectedScenic and addressBean. submitTrip checks these selections and
 * hands the store bean to saveTrip, whose success callback opens the next screen and posts
 * "tripClose"; onMoonEvent receives that post and finishes this activity. initView must run first,
 * because it binds the views and creates loadingDialog and routes.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.CityRouteBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.SelectScenicBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.DateSelectorDialog;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.PopwindowDaysSelector;
import com.jallera.meldarix.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.view.RxToast;

import meldarix.route.TripAddressBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 自定义路线页⾯
 */

public class MyTripActivity extends BaseActivity implements
        View.OnClickListener, APPView.CITY_INFO, APPView.City_Route, CityItemClickListener {

    private String tag = MyTripActivity.class.getSimpleName();


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;//文本
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_please_choose)
    TextView tvPleaseChoose;
    @BindView(R.id.tv_official_trip)
    TextView tvOfficialTrip;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lin)
    LinearLayout lin;

    /**
     * Created in initView. It is shown before the city and route requests and dismissed in their
     * result or error callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Used only for the first date label; later labels are built in onDateSelected with padNumber
     * and have the same year-month-day shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts at 1 and is copied into every bundle sent to the spot, itinerary and addressless
     * screens.
     */
    private int days;
    /**
     * month is 1-based, because initView adds 1 to Calendar.MONTH.
     */
    private int year, month, day;//年、月、日
    private CityClassBean cityClassBean;
    /**
     * Code of the city last received in showCityInfo, and null until then. While it is null,
     * address search is refused and initData loads any chosen city.
     */
    private String cityCode;
    /**
     * The same list instance is kept for the whole activity; showCityInfo clears and refills it,
     * and onItemClick indexes into it by position.
     */
    private List<CityClassBean.DataBean.RoutesBean> routes;
    /**
     * onActivityResult accepts a returned address only for request code 18.
     */
    private int addressRequestCode = 18;//--搜索地址请求码
    /**
     * Non-null only for a boarding point with a name, latitude and longitude. It decides whether
     * saveTrip opens ItineraryActivity or AddresslessRouteActivity, and whether submitTrip copies
     * the set-off fields.
     */
    private TripAddressBean.DataBean addressBean;//--搜索的地址
    private CityRouteBean cityRouteBean;
    /**
     * Index into routes of the route last tapped in onItemClick.
     */
    private int selectedPosition = 0;
    private List<NewSpotBean> spotBeans;

    /**
     * Set by onSelectSpot and cleared when the city changes. submitTrip refuses to submit while it
     * is null.
     */
    private SelectScenicBean selectedScenic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trip;
    }

    /**
     * Runs on the main thread for every event tagged "tripClose", including the one saveTrip posts
     * after a successful save, so this screen closes once the next one has been started.
     */
    @Override
    @Subscriber(tag = "tripClose", mode = ThreadMode.MAIN)
    public void onMoonEvent(String s) {
        finish();
    }


    @Override
    public void initView() {
        // Binds the @BindView fields first, because every later line here uses them.
        ButterKnife.bind(this);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setOnClickListener(this);
        tvData.setOnClickListener(this);
        tvDays.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvPleaseChoose.setOnClickListener(this);
        tvOfficialTrip.setOnClickListener(this);
        etAddress.setOnClickListener(this);
        tvDestination.setOnClickListener(this);
        tvTitle.setText(getString(R.string.new_route));
        ivBack.setImageResource(R.mipmap.icon_back);
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText(getString(R.string.next_step));
        tvOther.setTextColor(getResources().getColor(R.color.text_second));
        // The trip_customed view submits exactly like the next-step text does in onClick.
        viewHolderBuilder.setOnClickListener(R.id.trip_customed, this::onCustomedClick);

        tvTitle.setTextColor(getResources().getColor(R.color.black));
        // The label defaults to today and days to 1, matching the year, month and day fields set
        // below.
        tvData.setText(dateFormat.format(new Date(System.currentTimeMillis())));
        tvDays.setText("1 " + getString(R.string.day));
        loadingDialog = new LoadingDialog(this);
        routes = new ArrayList<>();
        days = 1;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);//年
        // Calendar.MONTH counts from 0, so 1 is added; for example, a value of 0 is stored as
        // month 1.
        month = calendar.get(Calendar.MONTH) + 1;//月
        day = calendar.get(Calendar.DAY_OF_MONTH);//日

    }

    private void onCustomedClick(View view) {
        submitTrip();
    }

    @Override
    public void initData() {
        //城市选择的code
        String cityChoose = GlobVars.newInstance().getCityCode();
        LogUtils.show(tag, "onResunm--城市选择的code  " + cityChoose);

        // Loads only when a city code is stored in GlobVars and differs from the city already
        // shown: a chosen code with cityCode still null loads, and a code equal to cityCode does
        // nothing. The "cancleMainRoutes" event is posted before the load starts.
        if (!TextUtils.isEmpty(cityChoose) && !cityChoose.equals(cityCode)) {
            LogUtils.show(tag, "开始更换城市数据 ");
            EventBus.getDefault().post("", "cancleMainRoutes");
            loadCityInfo(cityChoose);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取城市信息
     */
    private void loadCityInfo(String cityChoose) {
        //根据城市code获取路线数据
        if (!TextUtils.isEmpty(cityChoose) && !cityChoose.equals(cityCode)) {
            // Repeats initData's check because onSelectCountry calls here directly, so picking the
            // current city again sends no request.
            LogUtils.show(tag, "根据城市code " + cityChoose + "获取城市数据");
            LoadingDialog dialog = loadingDialog;
            // Shows the dialog directly when it is not a Dialog instance, and otherwise through
            // VdsAgent.showDialog; every dialog and popup shown in this class follows the same
            // pattern.
            if (!((Object) dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            }
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .setCityCode(cityChoose)
                    .create();
            // The result arrives in showCityInfo or errorCityInfo, and both of them dismiss the
            // dialog.
            cronPresenter.cityInfo(builder, this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_other:
                submitTrip();
                break;
            case R.id.tv_data://选择日期
                // The picked date goes to onDateSelected, which updates the stored fields and the
                // label.
                DateSelectorDialog dateSelectorDialog = new DateSelectorDialog(this, (year, month, day) -> {
                    MyTripActivity.this.onDateSelected(year, month, day);
                }).setSelectBefore(true);
                if (!((Object) dateSelectorDialog instanceof Dialog)) {
                    dateSelectorDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) dateSelectorDialog);
                }
                break;
            case R.id.tv_days://天数
                // Opens with the current days value and is anchored on lin. The callback returns
                // both the number and its display text.
                PopwindowDaysSelector daysSelector = new PopwindowDaysSelector(this, days, lin, (days, value) -> {
                    MyTripActivity.this.onDaysSelected(days, value);
                });
                if (!((Object) daysSelector instanceof Dialog)) {
                    daysSelector.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) daysSelector);
                }
                break;
            case R.id.tv_destination:
                startActivity(new Intent(MyTripActivity.this, CityChooseActivity.class));
                break;
            case R.id.tv_please_choose: {
                // 选择景点
                Intent intent = new Intent(this, SelectTheScenicSpotActivity.class);
                // Passes the loaded city (null if none has loaded yet), the trip length, the start
                // date, the typed address and addressBean, with type 1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("CityClassBean", cityClassBean);
                bundle.putInt("days", days);
                bundle.putInt("year", year);
                bundle.putInt("month", month);
                bundle.putInt("day", day);
                bundle.putString("address", etAddress.getText().toString());
                bundle.putSerializable("dataBean", addressBean);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.tv_official_trip:
                RxToast.h(getString(R.string.developing));
                break;
            case R.id.et_address: { // 搜索上车点
                // Address search needs a loaded city, because its code is sent to
                // SearchAddressActivity.
                if (TextUtils.isEmpty(cityCode)) {
                    RxToast.a(getString(R.string.select_city_first));
                } else {
                    Intent intent = new Intent(MyTripActivity.this, SearchAddressActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("cityCode", cityCode);
                    intent.putExtras(bundle2);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Stores the picked date and builds the label with padNumber; for example, month 3 and day 5
     * appear as "03" and "05".
     */
    private void onDateSelected(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        tvData.setText(padNumber(year) + "-" + padNumber(month) + "-" + padNumber(day));
    }

    /**
     * value is displayed as given, while days keeps the numeric count used in bundles and by
     * submitTrip.
     */
    private void onDaysSelected(int days, String value) {
        tvDays.setText(value);
        this.days = days;
        LogUtils.show(tag, "DAYS=" + this.days);
    }

    /**
     * 保存路线
     *
     * @param bodyBean
     */
    public void saveTrip(NewTripStoreBean bodyBean) {
        // This request uses showLoadingDialog and dialogDismiss rather than loadingDialog, and
        // both callbacks dismiss it.
        showLoadingDialog();
        cronPresenter.tripStore(bodyBean, new APPView.Trip_Save() {
            @Override
            public void showTripRespon(NewTripResponseBean bean) {
                dialogDismiss();
                // The branch depends on addressBean when the response arrives. Without a validated
                // boarding point the trip goes to AddresslessRouteActivity, which also receives
                // the typed address text.
                if (addressBean == null) {
                    //无地址路线
                    Intent intent = new Intent(MyTripActivity.this, AddresslessRouteActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("TripResponseBean", bean);
                    bundle2.putInt("days", days);
                    bundle2.putInt("year", year);
                    bundle2.putInt("month", month);
                    bundle2.putInt("day", day);
                    bundle2.putString("address", etAddress.getText().toString());
                    intent.putExtras(bundle2);
                    startActivity(intent);
                } else {
                    //有地址路线
                    Intent intent = new Intent(MyTripActivity.this, ItineraryActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("TripResponseBean", bean);
                    bundle2.putInt("days", days);
                    bundle2.putInt("year", year);
                    bundle2.putInt("month", month);
                    bundle2.putInt("day", day);
                    intent.putExtras(bundle2);
                    startActivity(intent);
                }
                // This post also reaches this activity's onMoonEvent, so the screen finishes after
                // the next one starts.
                EventBus.getDefault().post("", "tripClose");
                EventBus.getDefault().post("REOUTE_RESUME", "REOUTE_RESUME");
            }

            @Override
            public void errorTripRespon(String s) {
                // A failure only logs the message; the user stays on this screen with all
                // selections kept.
                dialogDismiss();

                Log.i(tag, "showTripRespon: " + s);

            }
        });
    }

    @Override
    public void showCityInfo(CityClassBean cityClassBean) {
        // The dialog is dismissed even when the bean is null, in which case no state changes.
        loadingDialog.dismiss();
        if (cityClassBean != null) {

            this.cityClassBean = cityClassBean;
            String cityCodeNew = cityClassBean.getData().getCode();
            // Selections are cleared only when a previous city existed and the codes differ, so
            // the first load or a reload of the same city keeps them.
            if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityCodeNew) &&
                    !cityCodeNew.equals(cityCode)) {
                //上个城市和现在城市对比，——如果不同-则清空数据
                selectedScenic = null;
                spotBeans = null;
                tvPleaseChoose.setText(getString(R.string.please_choose));


            }


            cityCode = this.cityClassBean.getData().getCode();
            GlobVars.newInstance().setCityClassBean(this.cityClassBean);
            tvDestination.setText(this.cityClassBean.getData().getName());
            // Clearing and refilling keeps the same list object, so onItemClick's positions refer
            // to the new city's routes.
            routes.clear();
            routes.addAll(this.cityClassBean.getData().getRoutes());
        }


    }

    @Override
    public void errorCityInfo(String s) {
        loadingDialog.dismiss();
    }

    /**
     * 提交路线
     */

    public void submitTrip() {
        try {
            // Checks run in order and stop at the first failure. With no city data the method
            // returns silently; a missing spot selection, or an address that is blank after
            // trimming, shows a toast.
            if (cityClassBean == null) {
                return;
            }
            if (selectedScenic == null) {
                ToastUtil.show(getResources().getString(R.string.please_choose_the_scenic_spot));
                return;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                RxToast.a(getString(R.string.input_starting_address));
                return;
            }
            NewTripStoreBean newTripStoreBean = selectedScenic.getStoreBean();
            // The set-off name, coordinates and days are written only when a validated address
            // exists. A typed but unvalidated address leaves the bean's own values in place.
            if (addressBean != null) {
                newTripStoreBean.curSetOffName = addressBean.getSetOffName();
                newTripStoreBean.curSetOffLng = addressBean.getSetOffLng();
                newTripStoreBean.curSetOffLat = addressBean.getSetOffLat();
                newTripStoreBean.setDays(days);
            }
            saveTrip(newTripStoreBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收自定义路线选择的景点
     *
     * @param selectedScenicBean
     */
    @Subscriber(tag = "onSelectSpot", mode = ThreadMode.MAIN)
    public void onSelectSpot(SelectScenicBean selectedScenicBean) {
        // A null event is ignored. selectedScenic is replaced even when its list is empty, but
        // spotBeans and the label change only for a non-empty list; for example, 3 spots fill the
        // scenic_area_number format with "3".
        if (selectedScenicBean != null) {
            selectedScenic = selectedScenicBean;
            List<NewSpotBean> spots = selectedScenicBean.getList();
            if (!spots.isEmpty()) {
                this.spotBeans = spots;
                String format = getString(R.string.scenic_area_number);
                tvPleaseChoose.setText(String.format(format, String.valueOf(spots.size())));

            }
        }
    }

    /**
     * 接收目的地选择
     *
     * @param dataBean
     */
    @Subscriber(tag = "onSelectDestination", mode = ThreadMode.MAIN)
    public void onSelectDestination(TripAddressBean.DataBean dataBean) {
        // A null event changes nothing. An address is accepted only when its name, latitude and
        // longitude are all non-empty; a missing part clears addressBean and shows the no-address
        // text.
        if (dataBean != null) {

            String setOffName = dataBean.getSetOffName();
            if (!TextUtils.isEmpty(setOffName)) {
                if (!TextUtils.isEmpty(dataBean.getSetOffLat())
                        && !TextUtils.isEmpty(dataBean.getSetOffLng())) {
                    this.addressBean = dataBean;
                    //获取上车点的有效信息
                    etAddress.setText("" + setOffName);
                    return;
                }
            }
            addressBean = null;
            etAddress.setText(getString(R.string.no_address));
        }
    }

    @Subscriber(tag = "selectCountry", mode = ThreadMode.MAIN)
    public void onSelectCountry(CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean selectCity) {
        Log.i(tag, "onSelectCountry: " + selectCity);
        // The label changes at once, but the data reloads only when the code differs from
        // cityCode.
        tvDestination.setText(selectCity.getName());
        loadCityInfo(selectCity.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.show(tag, "requestCode = " + requestCode
                + ",resultCode = " + resultCode);
        // Only results for addressRequestCode that carry data are read.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK && data != null) {
            // Replaces addressBean with the returned extra without the name and coordinate checks
            // that onSelectDestination applies.
            addressBean = (TripAddressBean.DataBean) data.getExtras().getSerializable("address");
            LogUtils.show(tag, addressBean.toString());
            etAddress.setText(addressBean.getSetOffName());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 当数字为个位时，十位前面加0 数字大于9本原数返回.string类型
     *
     * @param data
     * @return
     */
    public String padNumber(int data) {
        // Pads by string length: 7 becomes "07" and 12 stays "12". A negative one-digit number
        // such as -5 already has length 2 and is returned unchanged.
        String str = data + "";
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

    @Override
    public void showCityRoute(NewTripResponseBean bodyBean) {

    }

    @Override
    public void erroeCityRoute(String s) {
        // Shows the error, then dismisses the dialog opened by onItemClick.
        ToastUtil.show(s);
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Records the position, drops any earlier route data and requests the route at that index,
        // so the position must lie within the current routes list.
        this.selectedPosition = position;

        LoadingDialog dialog = loadingDialog;
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
        cityRouteBean = null;
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setRouteCode(routes.get(position).getCode() + "")
                .create();
        cronPresenter.cityRoute(builder, this);
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean bean, int position, View view) {

    }

    public List<CityClassBean.DataBean.SpotsBean> getRouteSpots() {
        List<CityClassBean.DataBean.SpotsBean> spotsBeanList = new ArrayList<>();

        // Needs both cityRouteBean and cityClassBean to be loaded. It returns null, not an empty
        // list, when the route has no line list.
        List<CityRouteBean.DataBean.LineBean> lineBeans = cityRouteBean.getData().getLine();
        if (lineBeans == null) {
            return null;
        }
        //从路线数据中获取景点数据
        for (int i = 0; i < lineBeans.size(); i++) {
            CityRouteBean.DataBean.LineBean lineBean = lineBeans.get(i);
            int spotCode = lineBean.getSpotCode();
            // A linear search finds the first city spot with the line's spot code. Lines without a
            // match are skipped, so the result can be shorter than the line list. Output follows
            // line order: lines with spot codes 7 then 2 yield spot 7 first.
            for (int j = 0; j < cityClassBean.getData().getSpots().size(); j++) {
                CityClassBean.DataBean.SpotsBean spotsBean = cityClassBean.getData().getSpots().get(j);
                if (spotsBean.getCode() == spotCode) {
                    //判断对象路线信息是否为默认
                    if (lineBean.getRouteCode() != 0) {
                        CityClassBean.DataBean.SpotsBean.DefaultRouteInfoBean ruleInfo = new CityClassBean.DataBean.SpotsBean.DefaultRouteInfoBean(lineBean.getRouteCode(),
                                lineBean.getTimeValue(), lineBean.getTimeType(),
                                lineBean.getRouteName());
                        spotsBean.setDefaultRouteInfo(ruleInfo);
                        spotsBean.setCount(lineBean.getPoints());
                    }
                    spotsBeanList.add(spotsBean);
                    break;
                }
            }
        }
        LogUtils.show(tag, "spotsBeanList= " + spotsBeanList.toString());
        return spotsBeanList;
    }
}
