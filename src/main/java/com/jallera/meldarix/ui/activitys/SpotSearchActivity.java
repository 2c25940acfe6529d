/*
 * Searches the guide points of a spot passed in the intent and plays a chosen point's audio.
 * initData reads the points, marks each as downloaded if its audio file exists, builds a
 * three-column grid over filteredPoints and registers a play listener with the global play
 * service. initView turns edits in edSearch into debounced keywords that refill filteredPoints
 * from allPoints by name. Tapping a result plays that point's audio and posts its code on the
 * EventBus under "GO_SPOT_DETAILS". The search pipeline uses filteredPoints and searchAdapter,
 * both created in initData.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.text.TextChangeObservables;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.ui.adapters.SpotSearchAdapter;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * 描述: 引导点搜索
 */

public class SpotSearchActivity extends BaseActivity
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    private SpotListBean spotListBean;
    private SpotSearchAdapter searchAdapter;
    /**
     * Shared with searchAdapter; it is cleared and refilled in place, never replaced.
     */
    private List<SpotListBean.DataBean.PointsBean> filteredPoints;
    /**
     * Holds the same point objects as filteredPoints, so download and play flags set on a result
     * stay on it when the filter changes.
     */
    private List<SpotListBean.DataBean.PointsBean> allPoints;
    private int itemSpacing = 20;
    private String tag = SpotSearchActivity.class.getSimpleName();
    /**
     * Kept so that onDestroy removes the same listener instance it registered.
     */
    private MusicPlayListenerAdapter playListener;

    @Override
    public void initView()
    {
        ButterKnife.bind(this);
        // 右边不显示清除按钮
        edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        // Only text that has stayed unchanged for 200 ms is passed on; for example, typing "ab"
        // quickly emits "ab" once. updateClearIcon drops empty text after clearing the results.
        // Non-empty text reaches searchKeyword on the main thread, and errors go to onSearchError.
        TextChangeObservables.clearableTextChanges(edSearch)
                .debounce(200, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(s ->  updateClearIcon(s))
                .concatMap(s ->  toKeywordObservable(s))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            searchKeyword(s);
                },
                        throwable -> onSearchError(throwable));

    }

    /**
     * A filter with side effects: it also switches the clear icon and, for empty text, empties the
     * results. It returns true only for non-empty text.
     */
    private Boolean updateClearIcon(String s) {
        boolean showClearIcon = !TextUtils.isEmpty(s);
        if ( !showClearIcon ) {
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
            filteredPoints.clear();
            searchAdapter.notifyDataSetChanged();
        } else {
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, R.mipmap.search_clear_pressed, 0);
        }
        return showClearIcon;
    }

    private static Observable<String> toKeywordObservable(String s) {
        return Observable.just(String.valueOf(s));
    }

    private void searchKeyword(String s) {
        filterPoints(""+s);
    }

    /**
     * A case-sensitive substring match on the name; points with an empty name never match.
     * Example: "Gate" matches "North Gate" but not "north gate". With no matches, re_no_data is
     * shown and the grid hidden.
     */
    public void filterPoints(String filterKey)
    {
        filteredPoints.clear();
        for (int i = 0; i < allPoints.size(); i++)
        {
            SpotListBean.DataBean.PointsBean pointsBean = allPoints.get(i);
            String name = pointsBean.getName();
            if ( !TextUtils.isEmpty(name) && name.contains(filterKey) ) {
                filteredPoints.add(pointsBean);
            }
        }
        if (filteredPoints.size() <= 0)
        {
            findViewById(R.id.re_no_data).setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.re_no_data).setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    private static void onSearchError(Throwable throwable)
    {

    }


    @Override
    public void initData()
    {
        // Expects the extra to be present, with data holding a points list.
        spotListBean = ( getIntent() == null ? null : (SpotListBean) getIntent().getSerializableExtra("SpotListBean"));
        allPoints = spotListBean.getData().getPoints();
        for (SpotListBean.DataBean.PointsBean bean : allPoints)
        {
            // Builds the path workPath/<intent "code">/audio/<point code>.mp3. Example: code "12"
            // and point 7 give ".../12/audio/7.mp3".
            String path = GlobVars.newInstance().getWorkPath()
                    + File.separator
                    + getIntent().getStringExtra("code")
                    + File.separator
                    + "audio"
                    + File.separator
                    + bean.getCode()
                    + ".mp3";
            if (RxFileTool.isFileExists(path))
            {
                bean.setDownload(true);
            }
            else
            {
                bean.setDownload(false);
            }
        }
        filteredPoints = new ArrayList<>();
        searchAdapter = new SpotSearchAdapter(filteredPoints);
        //设置为表格样式
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with itemSpacing between cells; the decoration's last argument is true.
        recycle.addItemDecoration(new GridSpacingItemDecoration(3, itemSpacing, true));
        recycle.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPointItemClick(adapter, view, position);
        });
        // The play listener is only registered if the play service exists at this moment.
        if (GlobVars.newInstance().gPlayService != null)
        {
            GlobVars.newInstance().gPlayService.addListener(playListener = new MusicPlayListenerAdapter()
            {
                @Override
                public void onMusicPlay(MusicPlayBean musicPlayBean)
                {
                    // Codes are compared as strings: music code 7 matches a point whose code
                    // prints as "7". Only the current results are scanned, but they share objects
                    // with allPoints.
                    if (searchAdapter == null || musicPlayBean == null)
                        return;
                    String code = "" + musicPlayBean.getCode();
                    for (int j = 0, n = filteredPoints.size(); j < n; j++)
                    {
                        SpotListBean.DataBean.PointsBean pointsBean = filteredPoints.get(j);
                        Logger.d("contains Name %s",pointsBean.getName());
                        if (code.equals(pointsBean.getCode() + ""))
                        {
                            pointsBean.setPlayState(musicPlayBean.getState());
                            pointsBean.setCode(Integer.valueOf(code));
                        }

                    }
                    searchAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void initListener()
    {

    }

    @Override
    protected void onDestroy()
    {
        // Removal is guarded the same way as registration.
        if (GlobVars.newInstance().gPlayService != null)
        {
            GlobVars.newInstance().gPlayService.removeListener(playListener);
        }
        super.onDestroy();
    }

    private void onPointItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Playback uses getPlayPath, not the work-path-plus-code path checked for downloads.
        SpotListBean.DataBean.PointsBean bean = (SpotListBean.DataBean.PointsBean)adapter.getItem(position);
        //跳转引导到引导点详情界面
        String playPath = GlobVars.newInstance().getPlayPath()
                + File.separator
                + "audio"
                + File.separator
                + bean.getCode()
                + ".mp3";
        // Without a play service, a tap neither plays audio nor posts the event.
        if (GlobVars.newInstance().gPlayService != null)
        {
            String path = GlobVars.newInstance().gPlayService.play(playPath);
            LogUtils.show(tag, "歌曲播放中转路径------- " + path);
            EventBus.getDefault().post("" + bean.getCode(), "GO_SPOT_DETAILS");
        }
    }


    @Override
    public int getLayoutId() {
        // This layout must also contain re_no_data, which filterPoints looks up by id.
        return R.layout.activity_spot_search;
    }

    @OnClick({R.id.rl_search_target, R.id.iv_back, R.id.iv_cancle})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // The search target area and the back icon both close the screen.
            case R.id.rl_search_target:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancle:
                break;
            default:
                break;
        }
    }

}
