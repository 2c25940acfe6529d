/*
 * Runs a destination search screen: initData fills a history tag cloud from the local database and
 * a hot-search tag cloud from a server request, while initView wires the search box, the
 * clear-history button and the result list. Submitting text from the keyboard, or tapping a tag,
 * calls searchCity, whose response is split into city, country and spot groups and shown in the
 * RecyclerView or in a no-result pane. Each of showTagLayout, showResultList and showNoResult
 * makes one of three panes visible and hides the other two. Taps on result rows come back through
 * onValueChanged and open other activities. The spotList field keeps the full spot list, so
 * onFlagChanged can expand or collapse the spots shown.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.SearchAdapters;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.SearchCityBean;
import com.jallera.meldarix.ui.bean.SearchHistoryBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MessageDialog;
import com.jallera.meldarix.widget.TagLayoutView;
import com.jallera.meldarix.widget.TagsContainerLayout;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.text.TextChangeObservables;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 目的地搜索
 */
public class SearchActivity extends BaseActivity implements UiCallbacks.IndexedValueListener{
    /**
     * Log tag used by logError and by the error callbacks of the server requests.
     */
    private static final String TAG = "SearchActivity";
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.ed_search)
    AppCompatEditText edSearch;
    @BindView(R.id.rl_cancel)
    TextView rlCancel;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.tv_historical_search)
    TextView tvHistoricalSearch;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.rl_search_record)
    RelativeLayout rlSearchRecord;
    @BindView(R.id.tab_historical_search)
    TagsContainerLayout tabHistoricalSearch;
    @BindView(R.id.ll_historical_search)
    LinearLayout llHistoricalSearch;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;
    @BindView(R.id.tab_hot_search)
    TagsContainerLayout tabHotSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.sv_tag)
    NestedScrollView svTag;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_recycle)
    RelativeLayout rlRecycle;
    @BindView(R.id.tv_still_more)
    TextView tvStillMore;
    @BindView(R.id.ll_no_search_result)
    LinearLayout llNoSearchResult;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    //适配器
    private SearchAdapters adapter;
    //saerch city model
    private SearchCityBean cityInfo;
    //地点list
    private List<SearchCityBean.SpotBean> spotList = new ArrayList<>();

    /**
     * The transition is set after super so it applies to the activity being closed; the cancel
     * button also reaches here through onCancelClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.enter_to_right_anim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initListener() {
        rlCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    @Override
    public void initView() {
        try {
            RxKeyboardTool.b(this, edSearch);
            // Start on the tag pane; the result and no-result panes stay hidden until a search
            // answers.
            showTagLayout();
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
            // Moves the cursor to the end of whatever text the field already holds.
            edSearch.setSelection(edSearch.getText().length());

            //设置间隔
            int dividerPadding = RxImageTool.b(1.5F);
            recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The divider is dividerPadding high and drawn between rows only, with the top and
            // bottom edges skipped.
            recycle.addItemDecoration(new DividerDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.color_FFFAFAFC)).height(dividerPadding).drawTopEdge(false).drawBottomEdge(false).build());

            // Text changes are debounced by 400 ms on the main thread, so the right-hand clear
            // icon is toggled only once typing pauses. An empty value shows just the search icon,
            // and any other text adds the clear icon. Errors go to logError instead of ending in
            // an uncaught error.
            TextChangeObservables.clearableTextChanges(edSearch)
                    .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(s -> Observable.just(String.valueOf(s)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (TextUtils.isEmpty(s)) {
                            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
                        } else {
                            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, R.mipmap.search_clear_pressed, 0);
                        }
                    }, SearchActivity::logError);

            edSearch.setOnEditorActionListener(this::onEditorAction);

            ivDelete.setOnClickListener(this::onDeleteClick);
        } catch (Exception e) {
            // A failure in any setup step is only printed, and every wiring step after the failing
            // one is left undone.
            e.printStackTrace();
        }
    }

    /**
     * Shared error handler for the text-change stream; it logs only the message.
     */
    private static void logError(Throwable e) {
        LogUtils.show(TAG, e.getMessage());
    }


    /**
     * Only the IME search action does anything. The text is trimmed first, so input of only spaces
     * counts as empty: it shows a toast and stops before any request or history write. Otherwise
     * the search runs and the words are saved to history. Every branch returns false, leaving the
     * event to the editor's default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchWords = edSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchWords)) {
                com.vondear.rxtools.view.RxToast.a(getString(R.string.search_words_empty));
                return false;
            }
            searchCity(searchWords);
            saveHistory(searchWords);
        }
        return false;
    }

    private void onDeleteClick(View view) {
        showDeleteHistoryDialog();
    }

    /**
     * Puts the new tag at position 0 of the history cloud and persists it with two empty extra
     * arguments. Empty words are skipped, and this method does no duplicate check, so repeating a
     * search adds another tag.
     */
    private void saveHistory(String searchWords) {
        try {
            if (!TextUtils.isEmpty(searchWords)) {
                tabHistoricalSearch.addTag(searchWords, 0);
                DBUtils.saveSearchHistory(searchWords, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation, with clearHistory passed as the dialog's callback; any exception
     * while building or showing the dialog is only printed.
     */
    private void showDeleteHistoryDialog() {
        try {
            MessageDialog dialog = new MessageDialog(this, null, getString(R.string.txt_delete_history_search),
                    getString(R.string.cancel), getString(R.string.ensure), this::clearHistory);
            if (dialog != null && (Object) dialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the tags on screen, hides the history header, the tag cloud and the no-result pane,
     * then wipes the stored history. The screen is cleared before the database, so a database
     * failure leaves the screen empty while the records return on the next load.
     */
    private void clearHistory() {
        try {
            tabHistoricalSearch.removeAllTags();
            llHistoricalSearch.setVisibility(View.GONE);
            tabHistoricalSearch.setVisibility(View.GONE);
            rlNoResult.setVisibility(View.GONE);
            DBUtils.clearAllHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // History is read synchronously from the database before the hot-search request is sent.
        loadHistory();
        loadHotSearch();
    }

    //加载热门搜索
    private void loadHotSearch() {
        // Language and token come from the presenter in ServiceRegistry; the same builder setup is
        // repeated for every server request in this class.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setAuthorization(ServiceRegistry.getPresenter().getToken())
                .create();
        // Only success changes the UI; on error the hot section keeps its current visibility and
        // the message is just logged.
        cronPresenter.searchHot(builder.authorization, builder.language, new TourView() {
            @Override
            public void success(Object model) {
                handleHotData((BaseData<List<String>>) model);
            }

            @Override
            public void error(String msg) {
                LogUtils.show(TAG, msg);
            }
        });
    }

    /**
     * A null model is ignored. A non-null one passes its data, which may itself be null, to
     * showHotSearch, and that method hides the section for a null or empty list.
     */
    private void handleHotData(BaseData<List<String>> model) {
        if (model != null) {
            List<String> hotList = model.getData();
            showHotSearch(hotList);
        }
    }

    //显示热门搜索
    private void showHotSearch(List<String> hotList) {
        if (hotList == null || hotList.isEmpty()) {
            llHotSearch.setVisibility(View.GONE);
            tabHotSearch.setVisibility(View.GONE);
        } else {
            llHotSearch.setVisibility(View.VISIBLE);
            tabHotSearch.setVisibility(View.VISIBLE);
            // Labels are emitted on the cache thread pool and delivered on the main thread. There,
            // null or empty labels are dropped and the rest become tags in list order, arriving
            // after this method has returned.
            Observable.from(hotList)
                    .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(SearchActivity::isNotEmpty)
                    .subscribe(this::addHotTag);
            // Tapping a hot tag fills the box and searches at once, but unlike the keyboard path
            // it writes nothing to history.
            tabHotSearch.setOnTagClickListener(new TagLayoutView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    edSearch.setText(text);
                    searchCity(text);
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagDelete(int position) {

                }
            });
        }
    }

    /**
     * Filter for hot labels: true only for text that is neither null nor empty.
     */
    private static Boolean isNotEmpty(String label) {
        return label != null && !TextUtils.isEmpty(label);
    }

    private void addHotTag(String label) {
        tabHotSearch.addTag(label);
    }

    //加载历史搜索
    private void loadHistory() {
        List<SearchHistoryBean> allHistories;
        allHistories = DBUtils.getDBAllSearchHistory();
        // The list is reversed, so tags appear in the opposite order to the one the database
        // returns, which matches saveHistory inserting new words at position 0.
        if (allHistories != null && !allHistories.isEmpty()) {
            llHistoricalSearch.setVisibility(View.VISIBLE);
            tabHistoricalSearch.setVisibility(View.VISIBLE);
            Collections.reverse(allHistories);
            showHistoryTags(allHistories);
        } else {
            llHistoricalSearch.setVisibility(View.GONE);
            tabHistoricalSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same threading as the hot list: entries move from the cache pool to the main
     * thread. Beans with a null label are skipped, but an empty-string label still becomes a tag.
     */
    private void showHistoryTags(List<SearchHistoryBean> allHistories) {
        Observable.from(allHistories)
                .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(SearchActivity::hasHistoryLabel)
                .subscribe(this::addHistoryTag);
        // History tags behave like hot tags: a tap fills the box and searches without writing a
        // new history entry.
        tabHistoricalSearch.setOnTagClickListener(new TagLayoutView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                edSearch.setText(text);
                searchCity(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagDelete(int position) {

            }
        });
    }

    private static Boolean hasHistoryLabel(SearchHistoryBean bean) {
        return bean != null && bean.getHistoryLabel() != null;
    }

    private void addHistoryTag(SearchHistoryBean bean) {
        tabHistoricalSearch.addTag(bean.getHistoryLabel());
    }

    /**
     * Shows the loading dialog; handleCityData and the error callback both dismiss it. An error
     * only logs and leaves the current pane as it was.
     */
    private void searchCity(String text) {
        showLoadingDialog();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setAuthorization(ServiceRegistry.getPresenter().getToken())
                .create();
        cronPresenter.searchCity(builder.authorization, text, builder.language, new TourView() {
            @Override
            public void success(Object model) {
                handleCityData((BaseData<SearchCityBean>) model);
            }

            @Override
            public void error(String msg) {
                dialogDismiss();
                LogUtils.show(TAG, msg);
            }
        });
    }

    /**
     * A null model only dismisses the dialog. Otherwise the no-result pane is shown when the data
     * is null or all three groups are null or empty.
     */
    private void handleCityData(BaseData<SearchCityBean> model) {
        dialogDismiss();
        if (model != null) {
            try {
                cityInfo = model.getData();
                if (cityInfo != null) {
                    List<SearchCityBean.CityBean> city = cityInfo.getCity();
                    List<SearchCityBean.CountryBean> country = cityInfo.getCountry();
                    List<SearchCityBean.SpotBean> spot = cityInfo.getSpot();

                    // spotList is its own ArrayList, refilled with every spot before trimming, so
                    // it keeps the full spot count after spot is cut down below.
                    spotList.clear();
                    if (spot != null) {
                        spotList.addAll(spot);
                    }
                    if ((city == null || city.isEmpty()) && (country == null || country.isEmpty()) &&
                            (spot == null || spot.isEmpty())) {
                        showNoResult();
                    } else {
                        // Each non-empty group gets setFirst(true) on its first element.
                        if (city != null && !city.isEmpty()) {
                            city.get(0).setFirst(true);
                        }
                        if (country != null && !country.isEmpty()) {
                            country.get(0).setFirst(true);
                        }
                        if (spot != null && !spot.isEmpty()) {
                            spot.get(0).setFirst(true);
                            // At most three spots go to the adapter. For example, seven spots give
                            // a sublist of indices 0 to 2, while spotList still holds all seven.
                            if (spot.size() > 3) {
                                spot = spot.subList(0, 3);
                            }
                        }
                        showSearchResults(city, country, spot);
                        showResultList();
                    }
                } else {
                    showNoResult();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //搜索结果
    private void showSearchResults(List<SearchCityBean.CityBean> city, List<SearchCityBean.CountryBean> country, List<SearchCityBean.SpotBean> spot) {
        // A new adapter is built for every search, with this activity as its listener. The visible
        // limit passed is the full spot count from spotList, not the trimmed list's size.
        adapter = new SearchAdapters(this, city, country, spot, this);
        adapter.setVisibleLimit(spotList.size());
        recycle.setAdapter(adapter);
    }

    /**
     * Hides the tag pane and the no-result pane once a search has at least one group to show.
     */
    private void showResultList() {
        svTag.setVisibility(View.GONE);
        rlRecycle.setVisibility(View.VISIBLE);
        rlNoResult.setVisibility(View.GONE);
    }

    private void showTagLayout() {
        svTag.setVisibility(View.VISIBLE);
        rlRecycle.setVisibility(View.GONE);
        rlNoResult.setVisibility(View.GONE);
    }

    private void showNoResult() {
        svTag.setVisibility(View.GONE);
        rlRecycle.setVisibility(View.GONE);
        rlNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * position is a type code, not a row index: 1 is a country, 2 a city and 3 a spot. Other
     * values, and models of the wrong class, do nothing.
     */
    @Override
    public void onValueChanged(int position, Object model) {
        switch (position) {
            //国家
            case 1:
                try {
                    if (model instanceof SearchCityBean.CountryBean) {
                        openCountryCities((SearchCityBean.CountryBean) model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //城市
            case 2:
                try {
                    if (model instanceof SearchCityBean.CityBean) {
                        SearchCityBean.CityBean city = (SearchCityBean.CityBean) model;

                        // The city target receives both code and name, while the spot target below
                        // receives only a code.
                        Bundle data = new Bundle();
                        data.putString("code", city.getCode());
                        data.putString("name", city.getName());
                        com.vondear.rxtools.RxActivityTool.skipActivity(this, AudioGuideActivity.class, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //景点
            case 3:
                try {
                    if (model instanceof SearchCityBean.SpotBean) {
                        SearchCityBean.SpotBean spot = (SearchCityBean.SpotBean) model;
                        Bundle pull = new Bundle();
                        // Concatenating with an empty string turns the code into its text form,
                        // whatever its type.
                        pull.putString("code", spot.getCode() + "");
                        com.vondear.rxtools.RxActivityTool.skipActivity(this, SpotActivity.class, pull);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //查询国家城市列表
    private void openCountryCities(SearchCityBean.CountryBean countryBean) {
        // Loads the country's cities before opening the chooser; a failed request only dismisses
        // the loading dialog.
        showLoadingDialog();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setAuthorization(ServiceRegistry.getPresenter().getToken())
                .create();
        cronPresenter.searchDest(builder.authorization, countryBean.getCode(), builder.language, new TourView() {
            @Override
            public void success(Object model) {
                handleCitiesData(countryBean, (BaseData<List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean>>) model);
            }

            @Override
            public void error(String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Copies name and code from the search result into a new CountriesBean together with the
     * fetched cities, and passes it serialized with source set to "homeFragment". A null city list
     * opens nothing, and a null model throws inside the try, where it is only printed.
     */
    private void handleCitiesData(SearchCityBean.CountryBean countryBean, BaseData<List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean>> model) {
        dialogDismiss();
        try {
            List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> cities = model.getData();
            if (cities != null) {
                CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean = new CityLocationListBean.DataBean.ListBean.CountriesBean();
                countriesBean.setName(countryBean.getName());
                countriesBean.setCode(countryBean.getCode());
                countriesBean.setCities(cities);

                Intent intent = new Intent(this, CityChooseThreeActivity.class);
                Bundle pamras = new Bundle();
                pamras.putSerializable("CountriesBean", countriesBean);
                pamras.putString("source", "homeFragment");
                intent.putExtras(pamras);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen when an event tagged "cityChoose" is posted to the event bus, delivered
     * on the main thread; the string payload is ignored.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "cityChoose")
    public void onMoonEvent(String event) {
        finish();
    }

    /**
     * Expands or collapses the spot group of the current adapter. Expanding refills the adapter's
     * list with every entry of spotList; collapsing keeps the first three. With five spots,
     * collapsing shows three and expanding shows five again. Nothing happens before the first
     * search, while adapter is still null.
     */
    @Override
    public void onFlagChanged(boolean isShow) {
        if(adapter != null) {
            try {
                List<SearchCityBean.SpotBean> spotBeans = adapter.getSpots();
                if (isShow) {
                    spotBeans.clear();
                    spotBeans.addAll(spotList);
                } else if (spotBeans.size() > 3) {
                    spotBeans = spotBeans.subList(0, 3);
                }
                adapter.setSpots(spotBeans);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
