/*
 * Shows the tourist cities fetched from the server as one list, grouped under country headers, and
 * lets the user pick a city to add or open the spot upload screen for a listed city. initView
 * creates the recycler view and an adapter over citySections, and initData then calls
 * loadTouristCities. That method's callback rebuilds the sections with buildSections and switches
 * between the list, the rl_no_data empty view and the next button. Event-bus subscribers show the
 * chosen country name, and on a city change they store the code and reload the list. The add and
 * next buttons both tag the page id before opening the same city chooser.
 */
package audio.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import audio.abs.activities.AbsTourGuideAddActivity;
import audio.adapter.CitysUploadAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.entity.TouristCitySection;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.bean.TouristCityBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TourGuideAddActivity extends AbsTourGuideAddActivity {
    /**
     * Holds the code from the last cityChooseChange event, and stays empty until the first one
     * arrives.
     */
    String cityCode = "";
    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_title,  getTitleText());
        viewHolderBuilder.setOnClickListener(R.id.tv_add_city, this::openCityChooserFromAdd);  //添加城市
        viewHolderBuilder.setText(R.id.tv_next, App.getStringById(R.string.txt_add));  //下一步
        viewHolderBuilder.setOnClickListener(R.id.tv_next, this::openCityChooserFromNext);        //下一步
        // 初始化recyclerView
        recyclerView = (RecyclerView) viewHolderBuilder.getView(R.id.recyclerView);
        // The wrap-content layout manager is set on the recycler view now, but the adapter is
        // attached only after the first successful load.
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter is built over the current citySections, so the list shows nothing until
        // showTouristCities calls setNewData and setAdapter.
        citysAdapter = new CitysUploadAdapter(R.layout.item_citys_upload, R.layout.item_head_tourist_city, citySections);

    }

    /**
     * Sets page id 20 before opening the chooser so the chooser knows where it came from; the
     * COUNTRY_NAME subscriber later resets it to -1.
     */
    private void openCityChooserFromAdd(View v) {
        GlobVars.newInstance().setFromPageId(20);
        RxActivityTool.skipActivity(this, CityChooseActivity.class);
        this.overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }

    private void openCityChooserFromNext(View v) {
        GlobVars.newInstance().setFromPageId(20);
        RxActivityTool.skipActivity(this, CityChooseActivity.class);
        this.overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the list once at start; cityCodeChange repeats the same load whenever the chooser
        // reports a new city.
        loadTouristCities();
    }

    @Override
    public void initListener() {
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);

        // Relies on citysAdapter having been created in initView, because the listener is attached
        // to that adapter instance.
        citysAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Looks up the clicked entry in citySections by adapter position and passes its
                // code and name to SpotsUploadActivity under the keys cityCode and CITY_CHOOSE.
                bundle.putString("cityCode", citySections.get(position).t.getCityCode());
                bundle.putString("CITY_CHOOSE",citySections.get(position).t.getCityName());
                RxActivityTool.skipActivity(TourGuideAddActivity.this, SpotsUploadActivity.class, bundle);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Subscriber(tag = "COUNTRY_NAME", mode = ThreadMode.MAIN)
    public void countryName(String countryName) {
        // Clears the origin page id that the add and next buttons set before opening the chooser.
        GlobVars.newInstance().setFromPageId(-1);
        LogUtils.e(logTag, "countryName = " + countryName);

        viewHolderBuilder.setText(R.id.tv_current_city, countryName);
    }

    @Subscriber(tag = "cityChooseChange", mode = ThreadMode.MAIN)
    public void cityCodeChange(String cityCode) {
        LogUtils.e(logTag, "cityCode = " + cityCode);
        this.cityCode = cityCode;
        // Reloads the whole list on the main thread each time a new city code is posted.
        loadTouristCities();
    }

    private void loadTouristCities() {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .create();
        Log.e(logTag, builder.toString());
        cronPresenter.touristCity(builder, new TourView() {
            @Override
            public void success(Object object) {
                showTouristCities((TouristCityBean)object);
            }

            public void showTouristCities(TouristCityBean touristCityBean) {
                Log.i(logTag, "" + (touristCityBean.getData() == null ? 0 : touristCityBean.getData().size()));
                // Null or empty data goes to the outer else, which shows rl_no_data and hides the
                // list and the next button; the inner test repeats the same check, so its else
                // ends in the same state.
                if (touristCityBean.getData() != null && touristCityBean.getData().size() > 0) {
                    cityList.clear();
                    if (touristCityBean.getData() != null && ListUtils.isNotEmpty(touristCityBean.getData())) {
                        viewHolderBuilder.setVisible(R.id.recyclerView, true);
                        viewHolderBuilder.setVisible(R.id.rl_no_data, false);
                        viewHolderBuilder.setVisible(R.id.tv_next, true);

                        // buildSections empties the old citySections and returns a new list;
                        // setNewData then hands that list to the adapter, which is attached here.
                        citySections = buildSections(touristCityBean);
                        citysAdapter.setNewData(citySections);
                        recyclerView.setAdapter(citysAdapter);

                    } else {
                        viewHolderBuilder.setVisible(R.id.recyclerView, false);
                        viewHolderBuilder.setVisible(R.id.rl_no_data, true);
                        viewHolderBuilder.setVisible(R.id.tv_next, false);

                    }
                } else {
                    viewHolderBuilder.setVisible(R.id.recyclerView, false);
                    viewHolderBuilder.setVisible(R.id.rl_no_data, true);
                    viewHolderBuilder.setVisible(R.id.tv_next, false);
                }
            }

            @Override
            public void error(String errorMsg) {
                // A failed request shows the same empty state as a reply with no data.
                Log.i(logTag, "error: "+ errorMsg);
                viewHolderBuilder.setVisible(R.id.recyclerView, false);
                viewHolderBuilder.setVisible(R.id.rl_no_data, true);
                viewHolderBuilder.setVisible(R.id.tv_next, false);
            }
        });
    }

    /**
     * Flattens the reply into one list: a header section per country, then one item per city of
     * that country. For example, two countries with 2 and 1 cities give 5 entries: header, city,
     * city, header, city. Every country must have a non-null city list.
     */
    public List<TouristCitySection> buildSections(TouristCityBean touristCityBeans) {
        citySections.clear();
        List<TouristCitySection> mData = new ArrayList<>();
        for (int i = 0; i < touristCityBeans.getData().size(); i++) {
            mData.add(new TouristCitySection(touristCityBeans.getData().get(i).getCountryName(), true));
            for (int j = 0; j < touristCityBeans.getData().get(i).getCityList().size(); j++) {
                TouristCityBean.DataBean.CityListBean cityBean = touristCityBeans.getData().get(i).getCityList().get(j);
                mData.add(new TouristCitySection(cityBean));
            }
        }
        return mData;
    }
}
