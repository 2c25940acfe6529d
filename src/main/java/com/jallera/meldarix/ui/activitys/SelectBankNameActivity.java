/*
 * Shows a fixed list of banks in a vertical RecyclerView and hands the tapped entry to subscribers
 * of the "select_bank" tag. The BaseActivity overrides divide the work: getLayoutId picks the
 * screen layout, initView titles the screen and decorates the list, initData parses the built-in
 * JSON into banks and attaches the adapter, and initListener makes toolbar navigation close the
 * screen. The banks field is shared by initData and the click callback, so a clicked position
 * indexes the same list the adapter displays.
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
import com.jallera.meldarix.ui.adapters.SelectBanNameAdapter;
import com.jallera.meldarix.ui.bean.BankBean;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 支持的银行列表
 */

public class SelectBankNameActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SelectBanNameAdapter adapter;
    private List<BankBean> banks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.belongs_to_the_bank));
        // One value is used for both the left and right padding, so each divider is inset equally
        // on both sides.
        int lineLeft=RxImageTool.b(16.0F);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With first and last lines enabled, a divider is drawn above the first row and below the
        // last as well as between rows.
        recycle.addItemDecoration(new DividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this,R.color.color_EEEEEE))
                .setHeight(RxImageTool.b(0.5f))
                .setPaddingLeft(lineLeft)
                .setPaddingRight(lineLeft)
                .setShowLastLine(true)
                .setShowFirstLine(true)
                .build());
    }
    /**
     * 获取支持的银行列表
     */
    @Override
    public  void initData(){
        // Eighteen entries, each pairing a shortName code with a Chinese bankName; the adapter
        // gets the parsed list unchanged, so this order is the display order.
        String json="[{\"shortName\":\"CMB\",\"bankName\":\"招商银行\"},{\"shortName\":\"CCB\",\"bankName\":\"建设银行\"},{\"shortName\":\"BOCOM\",\"bankName\":\"交通银行\"},{\"shortName\":\"PSBC\",\"bankName\":\"邮储银行\"},{\"shortName\":\"ICBC\",\"bankName\":\"工商银行\"},{\"shortName\":\"ABC\",\"bankName\":\"农业银行\"},{\"shortName\":\"BOC\",\"bankName\":\"中国银行\"},{\"shortName\":\"CITIC\",\"bankName\":\"中信银行\"},{\"shortName\":\"CEB\",\"bankName\":\"光大银行\"},{\"shortName\":\"HXB\",\"bankName\":\"华夏银行\"},{\"shortName\":\"CMSB\",\"bankName\":\"民生银行\"},{\"shortName\":\"CGB\",\"bankName\":\"广发银行\"},{\"shortName\":\"SZD\",\"bankName\":\"平安银行\"},{\"shortName\":\"DBS\",\"bankName\":\"星展银行\"},{\"shortName\":\"HSBC\",\"bankName\":\"恒生银行\"},{\"shortName\":\"SCBFF\",\"bankName\":\"渣打银行\"},{\"shortName\":\"HSBC\",\"bankName\":\"汇丰银行\"},{\"shortName\":\"HKBEA\",\"bankName\":\"东亚银行\"}]";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<BankBean> type at runtime, so
        // Gson builds BankBean objects rather than generic maps.
        banks = gson.fromJson(json, new TypeToken<List<BankBean>>() {
        }.getType());
        adapter = new SelectBanNameAdapter(this, banks);
        // The method reference fits the adapter's click listener, which passes the adapter, the
        // clicked view and the row position.
        adapter.setOnItemClickListener(this::onBankSelected);
        recycle.setAdapter(adapter);

    }

    /**
     * 选择某个银行名称
     */
    private void onBankSelected(RecyclerView.Adapter holder, View view, int position) {
        // The position comes from the adapter built on this same list, so position 0 yields the
        // CMB entry.
        BankBean bankBean=banks.get(position);
        // Only subscribers registered for the "select_bank" tag receive the bean; finish then
        // closes the screen, so each visit delivers at most one selection.
        EventBus.getDefault().post(bankBean,"select_bank");
        finish();
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }


}
