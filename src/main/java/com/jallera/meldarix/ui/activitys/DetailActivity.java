/*
 * Loads a list of CashDrawsListBean records through the shared cronPresenter and shows them in a
 * RecyclerView with inset dividers. initData shows a loading dialog and starts the request,
 * passing this activity as the TourView callback. The presenter then calls either success or
 * error, and both paths dismiss the dialog.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.DetailAdapter;
import com.jallera.meldarix.ui.bean.CashDrawsListBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

public class DetailActivity extends BaseActivity implements TourView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private DetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.detail));
        int paddingSelf = RxImageTool.b(16.0F);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Dividers are also drawn above the first row and below the last one, and each is inset by
        // paddingSelf on both sides.
        recycle.addItemDecoration(new DividerDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_EEEEEE))
                .height(RxImageTool.b(0.5F))
                .paddingLeft(paddingSelf)
                .paddingRight(paddingSelf)
                .drawFirstDivider(true)
                .drawLastDivider(true)
                .build());

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        showLoadingDialog();
        TourismBodyBuilder.Builder builder = new TourismBodyBuilder.Builder();
        // The request body is created without calling any builder setter.
        TourismBodyBuilder bodyDigest = builder.create();
        cronPresenter.assetCashDrawsList(bodyDigest, this);
    }


    @Override
    public void success(Object object) {
        // The cast throws ClassCastException if the presenter delivers any other type.
        setData((CashDrawsListBean) object);
    }

    public void setData(CashDrawsListBean bean) {
        List<CashDrawsListBean.DataBean> datas = bean.getData();
        // A null or empty list leaves the RecyclerView without an adapter, so no rows appear, but
        // the dialog is still dismissed.
        if (datas != null && !datas.isEmpty()) {
            adapter = new DetailAdapter(this, datas);
            recycle.setAdapter(adapter);
        }
        dialogDismiss();
    }


    @Override
    public void error(String msg) {
        // Failure only dismisses the dialog and logs the message.
        dialogDismiss();
        LogUtils.show(TAG, "spot= onFailture " + msg);
    }
}
