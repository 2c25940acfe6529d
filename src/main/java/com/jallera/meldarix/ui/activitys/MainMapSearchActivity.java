/*
 * Search screen for one city's tourist spots. The city passed in the intent is fetched through the
 * presenter, and typed text filters its spots into a list, while an empty box shows the saved
 * history tags instead. Text changes are debounced on the main thread and routed to
 * onSearchTextChanged, which toggles views and calls filterSpots against the cityInfo stored by
 * showCityInfo. Submitting through the keyboard search action, either search row or a history tag
 * runs search, which drops rejected text, saves the keyword to history and opens
 * MainResultSearchActivity with it under search_txt. Filtering does nothing to the list until the
 * city data has arrived.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.TextChangeObservables;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.MainMapSearchAdapter;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.SearchHistoryBean;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MainMapSearchActivity extends BaseActivity implements View.OnClickListener, APPView.CITY_INFO {

    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rl_search_target)
    View rl_search_target;
    @BindView(R.id.rl_search_spots)
    View rl_search_spots;
    @BindView(R.id.tv_search_title)
    TextView tv_search_title;
    @BindView(R.id.rl_history_layout)
    View rl_history_layout;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Handed to the adapter in initView; filterSpots clears and refills this same instance rather
     * than replacing it, then calls notifyDataSetChanged.
     */
    private List<CityClassBean.DataBean.SpotsBean> spotList;
    private String tag = MainMapSearchActivity.class.getSimpleName();
    /**
     * Set only by showCityInfo; it stays null until the city request answers, and while it is null
     * filterSpots leaves spotList as it is.
     */
    private CityClassBean cityInfo;
    private MainMapSearchAdapter adapter;
    /**
     * Read from the CitiesBean intent extra in initData; when it is absent no city request is
     * made, no history is loaded and filterSpots returns before touching the list.
     */
    private CountryCityBean.DataBean.CitiesBean selectedCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_map_search;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the closing transition uses these animations instead
        // of the defaults.
        overridePendingTransition(R.anim.activity_no_anim, R.anim.enter_to_right_anim);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        spotList = new ArrayList<>();
        adapter = new MainMapSearchAdapter(this, spotList);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        edSearch.setSelection(edSearch.getText().length());


        // Typing bursts are collapsed: an event passes only after 400 ms without a newer one, so
        // for 'a', 'ab', 'abc' typed quickly only 'abc' reaches onSearchTextChanged, on the main
        // thread where views may be changed.
        TextChangeObservables.textChanges(edSearch)
                .debounce(400L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(String.valueOf(s)))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MainMapSearchActivity.this::onSearchTextChanged, MainMapSearchActivity::onCityError);


        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // action unconsumed so the editor's default handling still runs.
                boolean isEnterEvent = actionId == EditorInfo.IME_ACTION_SEARCH;
                if (isEnterEvent)
                    search(edSearch.getText().toString());
                return false;
            }
        });
    }

    /**
     * Empty text shows the history tags and history block, and any other text hides them; in both
     * cases the spot list is refiltered and the title row echoes the text.
     */
    private void onSearchTextChanged(String s) {
        if (TextUtils.isEmpty(s)) {
            tagCloudView.setVisibility(View.VISIBLE);
            rl_history_layout.setVisibility(View.VISIBLE);
        } else {
            tagCloudView.setVisibility(View.GONE);
            rl_history_layout.setVisibility(View.GONE);
        }
        filterSpots(s);
        tv_search_title.setText(s);
    }


    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        // The extra is read as a Serializable under the key CitiesBean; a missing intent or extra
        // leaves selectedCity null and ends setup here.
        selectedCity = (getIntent() == null ? null : (CountryCityBean.DataBean.CitiesBean)
                getIntent().getSerializableExtra("CitiesBean"));
        if (selectedCity == null) return;

        requestCityInfo(selectedCity.getCode());

        Logger.d("CitiesBean %s", selectedCity);

        loadSearchHistory();
    }

    /**
     * Builds a request body carrying only the city code and passes it to cronPresenter with this
     * activity as the view, whose showCityInfo stores the answer; an empty code returns without a
     * request.
     */
    private synchronized void requestCityInfo(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) return;

        LogUtils.show(tag, "根据城市code " + cityCode + "获取城市数据");
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setCityCode(cityCode).create();
        cronPresenter.cityInfo(bodyBuilder, this);
    }

    @Override
    public void errorCityInfo(String cityCode) {
    }

    /**
     * rl_search_target and rl_search_spots both submit the current box text, the same way the
     * keyboard search action does.
     */
    @OnClick({R.id.iv_back, R.id.rl_search_target, R.id.rl_search_spots, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_clear_history: //清空历史
                tagCloudView.a();
                DBUtils.clearAllHistory();
                break;
            case R.id.rl_search_target:
                search(edSearch.getText().toString());
                break;
            case R.id.rl_search_spots:
                search(edSearch.getText().toString());
                break;
        }
    }
    /*************************
     * 对开启的页面进行处理
     **********************************/


    public void search(String searchTxt) {
        // The text is wrapped in a one-item stream so checkKeywordNotEmpty can drop it; when
        // dropped, nothing is saved and no screen opens. The same string arrives as both arguments
        // of saveHistoryAndOpenResult.
        Observable.just(searchTxt)
                .filter(this::checkKeywordNotEmpty)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(key -> saveHistoryAndOpenResult(searchTxt, key), MainMapSearchActivity::onHistoryError);
    }

    private void saveHistoryAndOpenResult(String searchTxt, String key) {
        // Stores the keyword with both other fields as empty strings, so loadSearchHistory can
        // list it next time.
        DBUtils.saveSearchHistory(key, "", "");
        Bundle bundle = new Bundle();
        // search_txt is the key that MainResultSearchActivity.extractSearchText reads back.
        bundle.putSerializable("search_txt", searchTxt);
        RxActivityTool.skipActivityAndFinish(this, MainResultSearchActivity.class, bundle);
    }


    /**
     * Returns false, after showing the search_words_empty toast, when RxDataTool.a is true for the
     * text, and true otherwise so the filter lets it through.
     */
    private Boolean checkKeywordNotEmpty(String searchTxt) {
        if (RxDataTool.a((Object) searchTxt)) {
            com.vondear.rxtools.view.RxToast.a(getString(R.string.search_words_empty));
            return false;
        }
        return true;
    }

    private static void onHistoryError(Throwable e) {
    }

    /**
     * Toggles the spots row and the clear icon by whether the filter is empty, then rebuilds
     * spotList from cityInfo, matching names both ways with case-sensitive String.contains.
     */
    private void filterSpots(String filter) {

        if (TextUtils.isEmpty(filter)) {
            rl_search_spots.setVisibility(View.GONE);
            // Empty filter: only the search icon on the left is drawn, and the list is emptied
            // only if a city was given.
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
            if (selectedCity == null) {
                return;
            }
            spotList.clear();
            adapter.notifyDataSetChanged();
        } else {
            rl_search_spots.setVisibility(View.VISIBLE);
            // A non-empty filter also draws the search_clear_pressed icon on the right of the box.
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, R.mipmap.search_clear_pressed, 0);
            if (selectedCity == null) {
                return;
            }
            // city info may not have arrived yet
            if (cityInfo == null) {
                return;
            }

            List<CityClassBean.DataBean.SpotsBean> spots = cityInfo.getData().getSpots();
            if (spots == null) {
                return;
            }
            // Cleared only after the data checks pass, so an early return keeps the previous
            // matches on screen.
            spotList.clear();

            for (int i = 0; i < spots.size(); i++) {
                final CityClassBean.DataBean.SpotsBean destination = spots.get(i);
                final String destinationName = destination.getName();
                // Spots with an empty or null name can never match and are skipped.
                if (TextUtils.isEmpty(destinationName)) {
                    continue;
                }
                // A spot matches when either string contains the other: filter 'West Lake Park'
                // matches name 'West Lake' through this branch, and filter 'Lake' matches it
                // through the next one.
                if (filter.contains(destinationName)) {
                    spotList.add(destination);
                } else if (destinationName.contains(filter)) {
                    spotList.add(destination);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private static void onCityError(Throwable e) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The text stream then delivers an empty string after the debounce, which restores the
        // history views and empties the spot list.
        edSearch.setText("");
    }

    @Override
    public void showCityInfo(CityClassBean cityClassBean) {
        // Only stored; the list is not refiltered here, so matches appear on the next text change.
        cityInfo = cityClassBean;
    }


    /**
     * Reads every saved history row; with none, the history views keep the visibility they already
     * had and no tag listener is set.
     */
    private void loadSearchHistory() {

        List<SearchHistoryBean> historyBeens = DBUtils.getDBAllSearchHistory();
        if (historyBeens == null || historyBeens.size() <= 0) return;

        rl_history_layout.setVisibility(View.VISIBLE);
        tagCloudView.setVisibility(View.VISIBLE);
        // Rows are emitted on AppService.CACHE_THREAD_POOL and moved to the main thread before the
        // filter and addHistoryTag, because adding tags changes views.
        Observable.from(historyBeens)
                .subscribeOn(rx.schedulers.Schedulers.from(AppService.CACHE_THREAD_POOL))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(MainMapSearchActivity::isValidHistory)
                .subscribe(this::addHistoryTag);

        // The listener's two-argument a method passes its text to search, the same path as typed
        // input; the other two methods do nothing.
        tagCloudView.setOnTagClickListener(new TagView.a_2() {
            @Override
            public void a(int position, String text) {
                search(text);
            }

            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position, String text) {

            }
        });
    }

    /**
     * Null rows and rows with a null label are dropped, so addHistoryTag never passes a null
     * label.
     */
    private static Boolean isValidHistory(SearchHistoryBean searchHistory) {
        return searchHistory != null &&
                searchHistory.getHistoryLabel() != null;
    }

    private void addHistoryTag(SearchHistoryBean historyBean) {
        tagCloudView.a(historyBean.getHistoryLabel());
    }



}
