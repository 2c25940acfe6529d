/*
 * Result screen for a keyword search. initData takes the search_txt extra, puts it in the box and
 * asks cronPresenter.searchCity for matches, and showSearchCity then fills the list or shows the
 * no-result view. A new keyword from the keyboard search action or the search row must pass a
 * check, is saved to history and goes through search, which shows a loading dialog and sends the
 * same request; error and showSearchCity dismiss that dialog. Tapping a result opens SpotActivity
 * with that item's code, and dataList is the list cleared, refilled and handed to the adapter for
 * each response.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.MainMapSearchResultAdapter;
import com.jallera.meldarix.ui.bean.SearchCityResultBean;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.Observable;

public class MainResultSearchActivity extends BaseActivity implements View.OnClickListener, APPView.SEARCH_CITY {

    @BindView(R.id.tv_search_title)
    TextView tv_search_title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.rl_search_target)
    View rl_search_target;
    @BindView(R.id.ll_no_search_result)
    View ll_no_search_result;
    @BindView(R.id.tv_still_more)
    TextView tv_still_more;
    private MainMapSearchResultAdapter adapter;
    /**
     * Cleared and refilled by showSearchCity and showResults, then passed back to the adapter
     * through setNewData.
     */
    private List<SearchCityResultBean.DataBean> dataList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_result_search;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        adapter = new MainMapSearchResultAdapter(dataList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        edSearch.setSelection(edSearch.getText().length());
        // Here only the title follows the box, after 100 ms without a newer change; nothing is
        // searched until the keyboard action or a click.
        TextChangeObservables.textChanges(edSearch)
                .debounce(100L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(s -> Observable.just(String.valueOf(s)))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateTitle, MainResultSearchActivity::onSearchError);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onResultItemClick(adapter, view, position);
        });
        RxKeyboardTool.hideSoftInput((Context) this, edSearch);
        edSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private static void onSearchError(Throwable e) {
    }

    private void updateTitle(String s) {
        tv_search_title.setText(s);
    }

    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The item is cast to SearchCityResultBean.DataBean, the element type of the list the
        // adapter was built with.
        SearchCityResultBean.DataBean item = (SearchCityResultBean
                .DataBean) adapter
                .getItem(position);
        // Concatenating with an empty string turns the code into text whatever its type, and
        // SpotActivity receives it under the extra name code.
        String code = item.getCode() + "";
        Logger.d("Search Current Spot Code:=> %s", code);
        Intent intent = new Intent(MainResultSearchActivity.this, SpotActivity.class);
        intent.putExtra("code", code);
        startActivity(intent);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action submits; returning false leaves the action unconsumed so
        // the editor's default handling still runs.
        boolean isEnterEvent = (actionId == EditorInfo.IME_ACTION_SEARCH);
        if (isEnterEvent)
            searchAndDisplay(edSearch.getText().toString());
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The intent passes through a one-item stream: a null intent or one without extras is
        // filtered out and no request is made; otherwise the search_txt text is taken off it and
        // handled on the main thread, and any thrown error goes to logException.
        Observable.just(getIntent())
                .filter(MainResultSearchActivity::hasSearchExtras)
                .concatMap(MainResultSearchActivity::extractSearchText)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::startSearchFromIntent, MainResultSearchActivity::logException);
    }

    private static Boolean hasSearchExtras(Intent intent) {
        return intent != null && intent.getExtras() != null;
    }

    private static Observable<String> extractSearchText(Intent intent) {
        // A missing key yields the default empty string, which still reaches startSearchFromIntent
        // because this path has no keyword check.
        String searchTxt = intent.getExtras().getString("search_txt", "");
        Logger.d("MainResultSearchActivity search_txt %s", searchTxt);
        return Observable.just(searchTxt);
    }

    private void startSearchFromIntent(String key) {
        // Setting the box text also feeds the text stream, so the title shows the key after the
        // debounce; the cursor is then moved to the end.
        edSearch.setText(key);
        edSearch.setSelection(edSearch.getText().length());
        // Unlike searchAndDisplay, this path neither saves the keyword to history nor shows the
        // loading dialog.
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setKeyWords(key).create();
        cronPresenter.searchCity(bodyBuilder, this);
    }

    private static void logException(Throwable throwable) {
        LoggerExceptionUtil.pringExceptionInfo(throwable);
    }

    @OnClick({R.id.iv_back, R.id.rl_search_target, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_clear_history: //清空历史
                tagCloudView.a();
                DBUtils.clearAllHistory();
                break;
            case R.id.rl_search_target:
                searchAndDisplay(edSearch.getText().toString());
                break;
            case R.id.rl_search_spots:
                searchAndDisplay(edSearch.getText().toString());
                break;
        }
    }

    /**
     * Reached from saveHistoryAndSearch with a key that has already passed the same check; the
     * dialog shown here is closed by error or showSearchCity.
     */
    public void search(String searchTxt) {
        dialog.show("");
        Observable.just(searchTxt)
                .filter(this::checkKeywordBeforeSearch)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::searchCity, MainResultSearchActivity::onSearchFailure);
    }

    private static void onSearchFailure(Throwable e) {
    }

    /**
     * Returns false, after the search_words_empty toast, when RxDataTool.a is true for the text,
     * and true otherwise.
     */
    private Boolean checkKeywordBeforeSearch(String searchTxt) {
        if (RxDataTool.a((Object) searchTxt)) {
            com.vondear.rxtools.view.RxToast.a(getString(R.string.search_words_empty));
            return false;
        }
        return true;
    }

    private void searchCity(String searchTxt) {
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().setKeyWords(searchTxt).create();
        cronPresenter.searchCity(bodyBuilder, this);
    }


    /**
     * Entry for text the user submits: rejected text only shows the empty-words toast, and
     * accepted text is saved to history and then searched.
     */
    public void searchAndDisplay(String searchTxt) {
        Observable.just(searchTxt)
                .filter(this::checkKeywordBeforeSpotSearch)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::saveHistoryAndSearch, MainResultSearchActivity::onHistoryError);
    }

    private Boolean checkKeywordBeforeSpotSearch(String searchTxt) {
        if (RxDataTool.a((Object) searchTxt)) {
            com.vondear.rxtools.view.RxToast.a(getString(R.string.search_words_empty));
            return false;
        }
        return true;
    }

    private void saveHistoryAndSearch(String key) {
        // Saved before the request, so the keyword is in history even if the request then fails.
        DBUtils.saveSearchHistory(key, "", "");
        search(key);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the box is cleared; the listed results stay, and the title follows after the
        // debounce.
        edSearch.setText("");
    }

    private static void onHistoryError(Throwable e) {
    }

    @Override
    public void error(ErrorModel errorModel) {
        // Logs the message and closes the loading dialog, leaving the previous list and views as
        // they were.
        Logger.d("search_spot_error %s", errorModel.getMsg());
        dialogDismiss();
    }

    @Override
    public void showSearchCity(SearchCityResultBean searchResult) {
        Logger.d("search city searchResult Bean => %s", String.valueOf(searchResult));
        dialogDismiss();

        // A null result or null data counts as no result: the list is emptied, the list view and
        // the more text are hidden, and the no-result view is shown.
        if (searchResult != null && searchResult.getData() != null) {
            Logger.d("SearchCityResultBean %s", FormatUtil.formatJson(searchResult.toString()));
            // The data list is wrapped on AppService.CACHE_THREAD_POOL and delivered to
            // showResults on the main thread, where views may be changed.
            Observable.just(searchResult)
                    .flatMap(MainResultSearchActivity::wrapResultData)
                    .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showResults);
        } else {
            if (dataList != null) {
                dataList.clear();
            }
            adapter.setNewData(dataList);
            recycle.setVisibility(View.GONE);
            tv_still_more.setVisibility(View.GONE);
            ll_no_search_result.setVisibility(View.VISIBLE);
        }
    }

    private static Observable<List<SearchCityResultBean.DataBean>> wrapResultData(SearchCityResultBean searchResult) {
        return Observable.just(searchResult.getData());
    }

    private void showResults(List<SearchCityResultBean.DataBean> dataBeens) {
        recycle.setVisibility(View.VISIBLE);
        Logger.d("dataBeenList %s and size is %s", FormatUtil.formatJson(dataBeens.toString()), dataBeens.size());
        // An empty but non-null list also shows the no-result view, though the list view itself
        // stays visible.
        if (dataBeens.size() > 0) {
            tv_still_more.setVisibility(View.VISIBLE);
            ll_no_search_result.setVisibility(View.GONE);
        } else {
            tv_still_more.setVisibility(View.GONE);
            ll_no_search_result.setVisibility(View.VISIBLE);
        }

        // Items are copied into dataList one by one instead of handing the response list to the
        // adapter, so the adapter is always given dataList.
        dataList.clear();

        for (SearchCityResultBean.DataBean dataBeen : dataBeens) {
            dataList.add(dataBeen);
        }
        adapter.setNewData(dataList);
    }
}
