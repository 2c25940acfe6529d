/*
 * Shows a pull-to-refresh list holding either a city introduction or city news, chosen by the
 * integer "type" extra (1 or 2) read in initData. initData and each refresh build a request body
 * from the global city code and hand it to cronPresenter. The result comes back through the
 * cityIntro or cityNews callback, or through its error counterpart. The success callbacks refill
 * newsList in place, which is the same list the adapter draws, and stop the spinner and loading
 * dialog. Tapping a row opens that item's page in HomeH5Activity.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.CityNewsAdapter;
import com.jallera.meldarix.ui.bean.CityNewsBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.vondear.rxtools.RxActivityTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市简介 / 城市新闻列表
 */

public class CityNewsActivity extends BaseActivity implements NoDataClickListener, APPView.CITY_INTRO, APPView.CITY_NEWS, CityNewsAdapter.NewsItemClickListener {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_no_data)
    RelativeLayout reNoData;
    @BindView(R.id.tv_type)
    TextView tvType;
    private LinearLayoutManager layoutManager;
    private CityNewsAdapter adapter;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled, never replaced, so
     * notifyDataSetChanged alone is enough to redraw the rows.
     */
    private List<CityNewsBean.DataBean> newsList;
    /**
     * Rebuilt before every request, so a refresh uses whatever city code GlobVars holds at that
     * moment.
     */
    private TourismBodyBuilder bodyBuilder;

    /**
     * Any other value, including the default 0 when the extra is missing, sends no request and
     * leaves the title unset.
     */
    private int contentType;//1=城市介绍  2=新闻
    private SpotLoadingController presenter;
    /**
     * A new instance is created on each pull-to-refresh.
     */
    private ReloadHandler handler;

    private String cityName = "";
    private LoadingDialog loadingDialog;
    @Override
    public void initView() {
        // Must run before any bound view field is used, because every line below touches them.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        newsList = new ArrayList<>();
        adapter = new CityNewsAdapter(this, newsList);
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration helper = new DividerItemDecoration(
                this,
                layoutManager.getOrientation());
        recyclerView.setAdapter(adapter);
        toolbar.setOnClickListener(this::onBackClick);
        // A pull posts message 1 to a fresh ReloadHandler, which reissues the same request that
        // initData made for the current contentType.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler = new ReloadHandler(CityNewsActivity.this);
                // The Message object only carries the value 1, and sendEmptyMessage sends just
                // that what code.
                Message message = new Message();
                message.what = 1;
                handler.sendEmptyMessage(message.what);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        contentType = (intent != null) ? getIntent().getIntExtra("type", 0) : 0;

        Intent intent2 = getIntent();
        cityName = (intent2 == null) ? null : getIntent().getStringExtra("city");

        // Types 1 and 2 send the same body and differ only in the title string and in which
        // presenter call, and so which callback, answers.
        if (contentType == 1) {
            tvTitle.setText(getResources().getString(R.string.xianlu));
            bodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(GlobVars.newInstance().getCityCode()).create();
            cronPresenter.cityIntro(bodyBuilder, this);
        } else if (contentType == 2) {
            tvTitle.setText(getResources().getString(R.string.jiangjie));
            bodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(GlobVars.newInstance().getCityCode()).create();
            cronPresenter.cityNews(bodyBuilder, this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_news;
    }

    @Override
    public void onNoDataClick() {

    }

    /**
     * A non-empty result also hides the no-data view, unlike cityIntro, so a news list recovers
     * after an earlier error. On an empty result showNoData runs, and the refresh spinner and
     * loading dialog are left as they are.
     */
    @Override
    public void cityNews(CityNewsBean news) {
        if (news.getData().size() > 0) {
            reNoData.setVisibility(View.GONE);
            newsList.clear();
            newsList.addAll(news.getData());
            adapter.notifyDataSetChanged();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
        } else {
            showNoData();
        }
    }

    @Override
    public void errorCityNews(String errorMessage) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        reNoData.setVisibility(View.VISIBLE);
    }

    /**
     * position indexes newsList directly, which matches the row because the adapter draws that
     * same list. The page URL is API_RES_URL with the item's resourcePath appended.
     */
    @Override
    public void onItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("url", CONTACT.NetWork.API_RES_URL+ newsList.get(position).getResourcePath());
        bundle.putString("title", newsList.get(position).getTitle());
        RxActivityTool.skipActivity(this, HomeH5Activity.class, bundle);

    }

    /**
     * Same as cityNews, except that a non-empty result does not hide the no-data view.
     */
    @Override
    public void cityIntro(CityNewsBean news) {

        if (news.getData().size() > 0) {
            newsList.clear();
            newsList.addAll(news.getData());
            adapter.notifyDataSetChanged();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
        } else {
            showNoData();
        }

    }

    /**
     * An intro error goes through showNoData, which also hides the refresh layout.
     */
    @Override
    public void errorCityIntro(String errorMessage) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        showNoData();
    }

    /**
     * Hides the whole SwipeRefreshLayout, and no method in this class makes it visible again. The
     * tip text follows contentType: types 1 and 2 each set their own string, and any other value
     * leaves tvType as inflated.
     */
    private void showNoData() {
        reNoData.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        if (contentType == 1) {
            tvType.setText(R.string.gaikuang_tips);
        } else if (contentType == 2) {
            tvType.setText(R.string.xianlu_tips);
        }
    }

    /**
     * An inner class, so handleMessage reads and writes the activity's contentType and bodyBuilder
     * directly. Only what == 1 is acted on; other codes fall through the switch and are ignored.
     */
    private class ReloadHandler extends Handler
    {
        private WeakReference <CityNewsActivity > activityRef;

        public ReloadHandler( CityNewsActivity activity)
        {
            activityRef = new WeakReference <>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (contentType == 1) {
                        bodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(GlobVars.newInstance().getCityCode()).create();
                        cronPresenter.cityIntro(bodyBuilder, CityNewsActivity.this);
                    } else if (contentType == 2) {
                        bodyBuilder = TourismBodyBuilder.newBuilder().setCityCode(GlobVars.newInstance().getCityCode()).create();
                        cronPresenter.cityNews(bodyBuilder, CityNewsActivity.this);
                    }

                    break;

            }
        }


    }
}
