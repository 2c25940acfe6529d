/*
 * Lets the user pick a trip destination by keyword search, a saved history entry, no address, or
 * the current position. Typing only switches between the history panel and the result list. A
 * confirmed search (IME search key, the tv_cancel view or a tapped history entry) runs doSearch,
 * which records the keyword in historyList, caches that list as JSON under "history", and asks
 * cronPresenter for addresses in cityCode. Choosing a destination posts a TripAddressBean.DataBean
 * to EventBus under the "onSelectDestination" tag and finishes the activity. For the current
 * position, handleLocation accepts one fix per tap and sends it to a server check first.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.TextChangeObservables;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.adapters.SearchResultAdapter;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.JourneyCheckAddressBean;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.RxKeyboardTool;

import meldarix.route.TripAddressBean;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Relies on the base class for cronPresenter, the loading dialog, locationReceiver and the
 * locationEnabled flag; the view fields below are assigned by SearchAddressActivity_ViewBinding.
 */
public class SearchAddressActivity extends BaseMapActivity {
    private static final String TAG = "SearchAddressActivity";
    @BindView(R.id.iv_return)
    AppCompatImageView ivReturn;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.recycle_result)
    RecyclerView recycleResult;
    @BindView(R.id.tv_no_address)
    AppCompatTextView tvNoAddress;
    @BindView(R.id.tv_current_position)
    AppCompatTextView tvCurrentPosition;
    @BindView(R.id.tv_historical_records)
    AppCompatTextView tvHistoricalRecords;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_all_search_record)
    AppCompatTextView tvAllSearchRecord;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.ll_historical)
    LinearLayout llHistorical;
    @BindView(R.id.rl_historical_records)
    RelativeLayout rl_historical_records;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    /**
     * Built on the first search that returns a non-empty list; later searches swap its items with
     * replaceItems.
     */
    private SearchResultAdapter resultAdapter;    //搜索结果
    /**
     * Built by initData when cached history exists, otherwise by the first saveToHistory call.
     */
    private SearchResultAdapter historyAdapter;   //历史查询结果
    private Gps gps;        //结果

    /**
     * Read only by updateModeIcons, to decide which of tvNoAddress and tvCurrentPosition is
     * highlighted.
     */
    private int searchMode = 1; //1：不指定位置    2：当前位置
    private AlertDialog noCountriesDialog;    //没有开通国家dialog
    /**
     * The list handed to historyAdapter and the list written to the cache; onHistoryItemClick
     * indexes into it by row position.
     */
    private List<TripAddressBean.DataBean> historyList = new LinkedList<>();   //历史数据
    private Gson gson = new Gson();
    private String cityCode;
    /**
     * Set in doSearch to the trimmed keyword; onQueryChanged compares the trimmed text with it to
     * decide whether the shown results are stale.
     */
    private String searchedKeyword;   //最近一次检索的关键字

    @Override
    protected void onResume() {
        super.onResume();
        CONTACT.isOPen(SearchAddressActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    /***
     * 初始化控件
     */
    @Override
    public void initView() {
        // cityCode comes from the launching intent; if it is empty, doSearch returns before any
        // request.
        cityCode = getIntent().getExtras().getString("cityCode");
        edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        // Starting state matches the empty-query state set in onQueryChanged: history and address
        // panels shown, result list hidden.
        llHistorical.setVisibility(View.VISIBLE);
        llAddressInfo.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);

        // Both lists share this divider thickness.
        int dividerSize = RxImageTool.b(0.5f);
        recycleResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleResult.addItemDecoration(
                new DividerDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.linne_divider))
                        .size(dividerSize)
                        .build()
        );
        // Unlike the result list, the history list insets its dividers on both sides and also
        // draws them above the first row and below the last.
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle.addItemDecoration(
                new DividerDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.linne_divider))
                        .size(dividerSize)
                        .marginLeft(RxImageTool.b(20f))
                        .marginRight(RxImageTool.b(20f))
                        .showFirstDivider(true)
                        .showLastDivider(true)
                        .build()
        );

        // From here on, location broadcasts can reach handleLocation, which acts on a fix only
        // while locationEnabled is false.
        registerLocationReceiver();

        // tvNoAddress starts unselected, with the same icon and color that updateModeIcons gives
        // it in mode 2.
        tvNoAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.crly_icon_search_weizhi, 0, 0, 0);
        tvNoAddress.setTextColor(ContextCompat.getColor(this, R.color.text_first));

    }

    /**
     * Kept as a field so the same listener can be passed to resultAdapter when it is built inside
     * the search callback.
     */
    private UiCallbacks.SimpleItemClickListener resultClickListener = (vh, view, pos) -> {
        onResultItemClick(vh, view, pos);
    };

    /***
     * 目标地址数据点击
     */
    private void onResultItemClick(RecyclerView.Adapter vh, View view, int pos) {
        // pos indexes resultAdapter's current items, which hold the most recent successful search
        // result.
        TripAddressBean.DataBean address = resultAdapter.getItems().get(pos);
        EventBus.getDefault().post(address, "onSelectDestination");
        finish();
    }

    private UiCallbacks.SimpleItemClickListener historyClickListener = (vh, view, pos) -> {
        onHistoryItemClick(vh, view, pos);
    };

    /***
     * 历史地址数据选中
     */
    private void onHistoryItemClick(RecyclerView.Adapter vh, View view, int pos) {
        // Reads historyList, not the adapter. The stored name goes back into the box and is
        // searched again; because that name is already in history, doSearch does not add it a
        // second time.
        TripAddressBean.DataBean address = historyList.get(pos);
        edSearch.setText(address.getSetOffName());
        doSearch();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // saveToHistory writes a JSON array of DataBean here. After the history is cleared, the
        // value is saved as an empty string, so parsing is skipped.
        String value = CacheHelper.readCache("history");
        if (!TextUtils.isEmpty(value)) {
            llHistorical.setVisibility(View.VISIBLE);
            // The TypeToken keeps the generic element type, so Gson builds DataBean objects rather
            // than maps.
            Type mapType = new TypeToken<List<TripAddressBean.DataBean>>() {
            }.getType();
            List<TripAddressBean.DataBean> objectMap = gson.fromJson(value, mapType);
            // A JSON null or an empty array leaves historyAdapter unset, so saveToHistory builds
            // it later.
            if (objectMap != null && !objectMap.isEmpty()) {
                historyList.addAll(objectMap);
                historyAdapter = new SearchResultAdapter(this, historyList);
                historyAdapter.setListener(historyClickListener);
                historyAdapter.setListener(historyClickListener);
                recycle.setAdapter(historyAdapter);
            }
        }
    }

    /***
     * 历史查询
     */
    private void saveToHistory(TripAddressBean.DataBean dataBean) {
        try {
            // With no adapter yet, the first entry goes straight into historyList before the
            // adapter is built around it; after that, entries go through addItem.
            if (historyAdapter == null) {
                historyList.add(dataBean);
                historyAdapter = new SearchResultAdapter(this, historyList);
                historyAdapter.setListener(historyClickListener);
                recycle.setAdapter(historyAdapter);
            } else {
                historyAdapter.addItem(dataBean);
            }
            // The whole list is serialized on every call and replaces the previous cache value.
            CacheHelper.saveCache("history", gson.toJson(historyList));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 控件的事件监听
     */
    @Override
    public void initListener() {
        // Text changes are debounced by 200 ms on the main thread, so typing "abc" quickly yields
        // one emission. onQueryChanged updates the panels and passes on only non-empty text. The
        // rest of the chain hands the keyword on unchanged, so typing alone never sends a request;
        // requests start only in doSearch. An error reaching logError ends the subscription, after
        // which text changes are no longer observed.
        TextChangeObservables.clearableTextChanges(edSearch)
                .debounce(200L, TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread())
                .filter(SearchAddressActivity.this::onQueryChanged)
                .concatMap(SearchAddressActivity::toQueryObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchAddressActivity::handleKeywordCleared, SearchAddressActivity::logError);

        //return 按钮的监听
        edSearch.setOnEditorActionListener(SearchAddressActivity.this::onEditorAction);
    }

    /**
     * Runs on the main thread after the debounce, so it may touch views. Empty text restores the
     * starting panels and returns false to filter the value out. Non-empty text adds the clear
     * icon on the right and shows the result list. Old results are cleared only when the trimmed
     * text differs from searchedKeyword: after searching "park", typing "park " keeps the list,
     * because both trim to "park".
     */
    private Boolean onQueryChanged(String keyword) {
        boolean limitEmpty = TextUtils.isEmpty(keyword);
        if (limitEmpty) {
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
            llHistorical.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);
        } else {

            if (resultAdapter != null && !keyword.trim().equals(searchedKeyword)) {
                //清除上一次查找结果
                resultAdapter.clearItems();
            }

            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, R.mipmap.search_clear_pressed, 0);
            llHistorical.setVisibility(View.GONE);
            llAddressInfo.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.VISIBLE);
        }
        return !limitEmpty;
    }

    private static void handleKeywordCleared(String keyword) {

    }

    /***
     * 查询查询内容
     */
    private static Observable<String> toQueryObservable(String keyword) {
        return Observable.just(String.valueOf(keyword));
    }

    /***
     * 异常
     */
    private static void logError(Throwable throwable) {
        LogUtils.show(TAG, throwable.getMessage());
    }

    /***
     * 模拟确定点击事件
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed. Returning true for empty text swallows the key
        // without searching; other actions return false and get their default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (TextUtils.isEmpty(edSearch.getText().toString())) {
                    return true;
                }
                doSearch();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Hides the keyboard first, even when the method then returns early because the keyword or
     * cityCode is empty.
     */
    private void doSearch() {

        //隐藏键盘
        RxKeyboardTool.hideSoftInput(this, edSearch);

        String keywords = edSearch.getText().toString().trim();

        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(cityCode)) {
            return;
        }
        //历史记录中不存在时才添加
        boolean flag = false;
        for (TripAddressBean.DataBean data : historyList) {
            // The comparison is exact and case-sensitive, so "Park" and "park" become two entries.
            // New entries carry only setOffName.
            if (data.getSetOffName().equals(keywords)) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            TripAddressBean.DataBean dataBean = new TripAddressBean.DataBean();
            dataBean.setSetOffName(keywords);
            saveToHistory(dataBean);
        }
        // Set when the request is sent, not when it returns, so onQueryChanged compares the text
        // against the request in flight.
        searchedKeyword = keywords;
        searchAddress(keywords, cityCode);
    }

    /***
     * 城市数据检索
     */
    public void searchAddress(String keywords, String cityCode) {
        //加载等待
        showLoadingDialog();
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder()
                .setCityCode(cityCode)
                .setKeyWords(keywords)
                .create();
        cronPresenter.searchAddress(builder, new APPView.SERACH_ADDRESS() {
            @Override
            public void addressResult(TripAddressBean addressBean) {
                LogUtils.show("addressResult", addressBean.toString());
                // Only a code of "00" updates the panels; any other code just dismisses the dialog
                // and leaves the views as they were.
                if ("00".equals(addressBean.getCode())) {
                    List<TripAddressBean.DataBean> dataBeans = addressBean.getData();
                    if (dataBeans != null && !dataBeans.isEmpty()) {
                        llHistorical.setVisibility(View.GONE);
                        llAddressInfo.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                        // The first non-empty result builds the adapter and attaches
                        // resultClickListener; later ones reuse it.
                        if (resultAdapter == null) {
                            resultAdapter = new SearchResultAdapter(SearchAddressActivity.this, dataBeans);
                            resultAdapter.setListener(resultClickListener);
                            recycleResult.setAdapter(resultAdapter);
                        } else {
                            resultAdapter.replaceItems(dataBeans);
                        }
                    } else {
                        // An empty or null list falls back to the history view, the same as a
                        // request error.
                        showDefaultState();
                    }
                }
                dialogDismiss();
            }

            @Override
            public void errorAddresss(String message) {
                LogUtils.show("errorAddresss", message);
                dialogDismiss();
                showDefaultState();
            }
        });
    }

    /***
     * 字动检索失败显示默认数据
     */
    private void showDefaultState() {
        // The history panel is shown only when there are entries, so an empty history leaves just
        // the address panel.
        if (historyList.isEmpty()) {
            llHistorical.setVisibility(View.GONE);
        } else {
            llHistorical.setVisibility(View.VISIBLE);
        }
        llAddressInfo.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
    }


    /**
     * The binding class routes clicks on these six views here.
     */
    @OnClick({R.id.iv_return, R.id.tv_cancel, R.id.tv_no_address, R.id.tv_current_position, R.id.iv_delete, R.id.tv_all_search_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_cancel:
                // The tv_cancel view runs the same search as the IME search key.
                doSearch();
                break;
            case R.id.tv_no_address:
                searchMode = 1;
                updateModeIcons();
                // A DataBean with no fields set is posted, so receivers of "onSelectDestination"
                // get an empty destination for this choice.
                EventBus.getDefault().post(new TripAddressBean.DataBean(), "onSelectDestination");
                finish();
                break;
            case R.id.tv_current_position:
                searchMode = 2;
                updateModeIcons();
                // Clearing locationEnabled lets handleLocation act on the next fix. The loading
                // dialog stays open until requestJourneyCheck's callback dismisses it.
                locationEnabled = false;
                showLoadingDialog();
                break;
            case R.id.iv_delete:
                // Clearing is offered only when history exists and its adapter has been built.
                if (historyAdapter != null && !historyList.isEmpty()) {
                    showClearHistoryDialog();
                }
                break;
            case R.id.tv_all_search_record:
                showAllHistory();
                break;
        }
    }

    private void showAllHistory() {
    }

    /***
     * 显示当前定位模式
     */
    private void updateModeIcons() {
        // Each mode highlights its own view with the "2" icon and the main_route_expend color, and
        // resets the other view; any other value changes nothing.
        switch (searchMode) {
            case 1:
                tvNoAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.crly_icon_search_weizhi2, 0, 0, 0);
                tvNoAddress.setTextColor(ContextCompat.getColor(this, R.color.main_route_expend));

                tvCurrentPosition.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.crly_icon_search_dingwei, 0, 0, 0);
                tvCurrentPosition.setTextColor(ContextCompat.getColor(this, R.color.text_first));
                break;
            case 2:
                tvNoAddress.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.crly_icon_search_weizhi, 0, 0, 0);
                tvNoAddress.setTextColor(ContextCompat.getColor(this, R.color.text_first));

                tvCurrentPosition.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.crly_icon_search_dingwei2, 0, 0, 0);
                tvCurrentPosition.setTextColor(ContextCompat.getColor(this, R.color.main_route_expend));
                break;
        }
    }

    /***
     * 删除对话框
     */
    private void showClearHistoryDialog() {
        // Reuses a two-button layout, relabelled cancel and confirm. The dialog is not cancelable,
        // so it closes only through these buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View pwdModifyDia = View.inflate(SearchAddressActivity.this, R.layout.forget_the_password_alerdialog, null);
        AppCompatTextView tvContent = (AppCompatTextView) pwdModifyDia.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.yes_delect_all_record));
        builder.setView(pwdModifyDia);
        builder.setCancelable(false);
        AlertDialog pwdForgetDia = builder.create();

        AppCompatTextView tv_user_pwd_forget = (AppCompatTextView) pwdModifyDia.findViewById(R.id.tv_user_pwd_forget);
        tv_user_pwd_forget.setText(getString(R.string.cancel));
        tv_user_pwd_forget.setOnClickListener((v) -> {
            pwdForgetDia.dismiss();
        });
        AppCompatTextView tv_tautology = (AppCompatTextView) pwdModifyDia.findViewById(R.id.tv_tautology);
        tv_tautology.setText(getString(R.string.confirm));
        tv_tautology.setOnClickListener((view) -> {
            pwdForgetDia.dismiss();
            historyAdapter.clearItems();
            llHistorical.setVisibility(View.GONE);
            // Saving an empty string makes initData skip parsing on the next start.
            CacheHelper.saveCache("history", "");
            RxKeyboardTool.hideSoftInput(this, edSearch);
        });

        if (!(pwdForgetDia instanceof Dialog)) {
            pwdForgetDia.show();
        } else {
            VdsAgent.showDialog((Dialog) pwdForgetDia);
        }
    }

    /***
     * 没有开通dialog
     */
    private void showNoCountriesDialog() {
        // Built once and reused; later calls only show it again.
        if (noCountriesDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View contentView = View.inflate(SearchAddressActivity.this, R.layout.no_countries, null);
            AppCompatImageView imageButton = (AppCompatImageView) contentView.findViewById(R.id.iv_cancel);
            builder.setView(contentView);
            builder.setCancelable(true);
            noCountriesDialog = builder.create();
            imageButton.setOnClickListener((v) -> {
                dismissNoCountriesDialog(v);
            });
            // A dim amount of 0 leaves the screen behind undarkened, and a window alpha of 0.8
            // makes the dialog itself partly transparent.
            noCountriesDialog.getWindow().setDimAmount(0f);
            // 获取对话框当前的参数值
            Window dialogWindow = noCountriesDialog.getWindow();
            android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.alpha = 0.8f; //设置透明度
            dialogWindow.setAttributes(p);
        }
        AlertDialog dialog = noCountriesDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

    }

    /***
     * 没有开通dialog close
     */
    private void dismissNoCountriesDialog(View view) {
        // Only reachable from the dialog's own button, so noCountriesDialog has already been
        // built.
        noCountriesDialog.dismiss();
    }

    /***
     * 定位结果回调
     */
    @Override
    public void handleLocation(Gps gps) {

        // Acts on one fix per tap. Tapping tv_current_position sets the flag to false, the first
        // fix after that sets it back to true, and later fixes return here until the next tap.
        if (locationEnabled) {
            return;
        }
        locationEnabled = true;
        // Stored because requestJourneyCheck and its success callback both read it.
        this.gps = gps;

        //通过给定经纬度判断城市内是否容纳位置
        requestJourneyCheck();

    }

    /***
     * 检查当前位置是否已开通
     */
    private void requestJourneyCheck() {
        //检查目标城市与当前位置所处的是否开通
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder()
                .setCityCode(cityCode)
                .setLongitude(String.valueOf(gps.lon))
                .setLatitude(String.valueOf(gps.lat))
                .create();

        cronPresenter.journeyCheckAddress(builder, new TourView() {

            @Override
            public void success(Object object) {
                // success must deliver a JourneyCheckAddressBean; any other type makes the cast
                // throw.
                JourneyCheckAddressBean address = (JourneyCheckAddressBean) object;
                LogUtils.show("addressResult", address.toString());
                // A false answer shows the no-countries dialog and keeps the activity open. A true
                // answer posts the fix's coordinates and location name as the destination and
                // finishes.
                if (!address.isData()) {
                    showNoCountriesDialog();
                } else {
                    TripAddressBean.DataBean destination = new TripAddressBean.DataBean();
                    destination.setSetOffLat(String.valueOf(gps.lat));
                    destination.setSetOffLng(String.valueOf(gps.lon));
                    destination.setSetOffName(gps.location);
                    EventBus.getDefault().post(destination, "onSelectDestination");
                    finish();
                }
                dialogDismiss();
            }

            @Override
            public void error(String message) {
                // Only the dialog closes; because locationEnabled is already true, a retry needs
                // another tap on tv_current_position.
                LogUtils.show("errorAddresss", message);
                dialogDismiss();
            }
        });
    }


    /***
     * 注册定位广播
     */
    @Override
    public void registerLocationReceiver() {
        // Called from initView; the filter admits only LocationService.ACTION_LOCATION_CALLBACK
        // broadcasts, and this activity is added as a listener of locationReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationService.ACTION_LOCATION_CALLBACK);
        registerReceiver(locationReceiver, filter);
        locationReceiver.addListener(this);
    }

}
