/*
 * Lets the user search for addresses within a city and returns the chosen one to the caller.
 * initView reads the city code from the intent and wires up the list and the search field. search
 * checks the query, switches to the loading state and calls searchAddress; results come back
 * through onAddressResult. That method refills the shared addresses list and shows either the list
 * or a no-result message. Tapping an item child returns that address as the activity result with
 * RESULT_OK.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.LogUtils;
import com.vondear.rxtools.view.RxToast;

import meldarix.route.TripAddressAdapter;
import meldarix.route.TripAddressBean;

import java.util.ArrayList;

/**
 * 搜索 地址
 */
public class TripAddressSearchActicity extends BaseTripAddressSearchActicity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.tv_try_again_center)
    TextView tvTryAgainCenter;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.re_try_again)
    RelativeLayout reTryAgain;
    @BindView(R.id.tv_set_permissions)
    TextView tvSetPermissions;
    @BindView(R.id.tv_permissions_to_reload)
    TextView tvPermissionsToReload;
    @BindView(R.id.rl_set_permission)
    RelativeLayout rlSetPermission;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    private TripAddressAdapter addressAdapter;
    /**
     * Shared by the adapter and the item click handler; click positions index into it, so it is
     * refilled before the adapter is notified.
     */
    ArrayList<TripAddressBean.DataBean> addresses;

    /**
     * Stays empty when the intent has no extras; if extras exist without this key, bundle.get
     * yields null and that null reaches searchAddress.
     */
    String cityCode = "";

    @Override
    public void initView() {
        // Binding must come first, since every view used below is a ButterKnife field.
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            cityCode = (String) bundle.get("cityCode");
        }
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        initRecycler();
        initSearchHint();
        tvCancle.setText(getString(R.string.search));
        edSearch.setOnEditorActionListener(this::handleSearchAction);
    }

    /**
     * A SEND action or an Enter key-down event starts a search. Returning true consumes it, so the
     * keyboard does not handle it further.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // With an Enter key event only the key-down event searches, so one key press does not
            // start two searches; the key-up event is still consumed.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return true;
        }
        return false;
    }

    private void initSearchHint() {
        edSearch.setHint(getString(R.string.search_address));
    }

    private void initRecycler() {
        addresses = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new TripAddressAdapter(addresses);
        recycle.setAdapter(addressAdapter);
        // Uses the child-click listener, so a selection fires only from child views that the
        // adapter registers for clicks.
        addressAdapter.setOnItemChildClickListener(this::onAddressItemClick);
        ivCancle.setVisibility(View.GONE);
    }

    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int i) {
        LogUtils.show("adapter", "position = " + i + "，view " + view.getId());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The click position indexes addresses directly, and the selected bean is returned under
        // the key address.
        bundle.putSerializable("address", addresses.get(i));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_cancle, R.id.tv_cancle, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text also hides the clear icon; the list keeps its last results.
            case R.id.iv_cancle:
                edSearch.setText("");
                ivCancle.setVisibility(View.GONE);
                break;
            // initView labels this view with the search string, so tapping it runs a search.
            case R.id.tv_cancle:
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void search() {
        LogUtils.show("SearchAddress", "cityCode " + cityCode);
        // An empty query calls RxToast.a with the prompt string and returns without changing the
        // views or calling searchAddress.
        if (TextUtils.isEmpty(edSearch.getText().toString())) {
            RxToast.a(getString(R.string.input_address_first));
            return;
        }
        showLoading();
        searchAddress(edSearch.getText().toString(), cityCode);
    }

    /**
     * The three states share the same views: loading shows the progress container with the load
     * view, results show only the list, and no result shows the progress container with the
     * permission row reused for the message.
     */
    private void showLoading() {
        recycle.setVisibility(View.GONE);
        reProgress.setVisibility(View.VISIBLE);
        reLoad.setVisibility(View.VISIBLE);
        rlSetPermission.setVisibility(View.GONE);
    }

    private void showResults() {
        recycle.setVisibility(View.VISIBLE);
        reProgress.setVisibility(View.GONE);
        reLoad.setVisibility(View.GONE);
        rlSetPermission.setVisibility(View.GONE);
    }

    private void showNoResult() {
        recycle.setVisibility(View.GONE);
        reProgress.setVisibility(View.VISIBLE);
        reLoad.setVisibility(View.GONE);
        rlSetPermission.setVisibility(View.VISIBLE);
        // The permission button is hidden and the row's text is replaced, so the row reads as a
        // no-result message.
        tvSetPermissions.setVisibility(View.GONE);
        tvPermissionsToReload.setText(getString(R.string.search_no_result));
    }

    @Override
    public void onAddressResult(TripAddressBean addressBean) {
        // Cleared first so that a null or empty reply also removes the earlier results.
        addresses.clear();
        if (addressBean != null && addressBean.getData() != null && addressBean.getData().size() > 0) {
            addresses.addAll(addressBean.getData());
            showResults();
        } else {
            showNoResult();
        }
        addressAdapter.setNewData(addresses);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
