/*
 * Shows one category's spots in a vertical RecyclerView and keeps each spot's download and play
 * flags in step with the app's player and downloads. newInstance packs the spot list and category
 * name into the arguments, and initData reads them back into points. initData then marks each spot
 * as downloaded when its mp3 exists on disk. It also installs a play listener on the shared play
 * service and registers a broadcast receiver for support updates. onDestroy removes both. The play
 * listener, the broadcast and the "DOWNLOAD_FINISHED" event all change the same points list in
 * place and then redraw the whole list.
 */
package fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.receiver.SpotSupportReceiver;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.ui.adapters.ShrinkListAdapter;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.fragments.BaseFragment;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxFileTool;
import com.vondear.rxtools.RxImageTool;

import meldarix.SupportCallBack;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

public class CategoryFragment extends BaseFragment {
    
    /**
     * Bundle keys that newInstance writes and initData reads back.
     */
    public static final String ARG_CATEGORY_NAME = "category_name";
    public static final String ARG_CATEGORY_LIST = "category_list";
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Unbinder unbinder;
    String logTag = "CategoryFragment";
    /**
     * Shared list whose elements are changed in place by the play listener and by
     * refreshDownloadState, so the adapter sees the new flags on redraw.
     */
    public ArrayList<SpotListBean.DataBean.PointsBean> points;
    /**
     * Registered on the host activity in initData, then unregistered and set to null in onDestroy.
     */
    public SpotSupportReceiver supportReceiver;
    private int pageSize = 10;
    public String categoryName = "";
    /**
     * The play listener and refreshAfterSupport check this for null before redrawing.
     */
    private ShrinkListAdapter adapter;
    /**
     * The list goes into the Bundle as a Serializable, so the spot beans must be serializable
     * whenever the Bundle is saved.
     */
    public static CategoryFragment newInstance(ArrayList<SpotListBean.DataBean.PointsBean> list, String categoryName) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CATEGORY_LIST, list);
        bundle.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(bundle);
        Logger.d("categoryName: %s => init adapterList %s", categoryName, list);
        return fragment;
    }
    
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View mView = inflater.inflate(R.layout.fragment_category, container, false);
        return mView;
    }
    
    @Override
    public void initView(View view) {
        // Kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
    }
    
    @Override
    public void initData() {
        // Assumes the fragment was made through newInstance; otherwise getArguments returns null
        // and this line throws.
        categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        points = (ArrayList<SpotListBean.DataBean.PointsBean>) getArguments().getSerializable(ARG_CATEGORY_LIST);
        //设置文件下载状态
        for (SpotListBean.DataBean.PointsBean x : points) {
            if (RxFileTool.isFileExists(GlobVars.newInstance().getWorkPath() + File.separator + getActivity().getIntent().getStringExtra("code") + File.separator + "audio" + File.separator + x.getCode() + ".mp3")) {
                x.setDownload(true);
            } else {
                x.setDownload(false);
            }
        }
        Logger.d("initData categoryName: %s => init adapterList %s", getArguments().getString(ARG_CATEGORY_NAME), points);
        int dividerSize = RxImageTool.b(0.5f);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Dividers are drawn between rows only, not above the first row or below the last.
        recycle.addItemDecoration(new DividerDecoration.Builder(getContext()).setColor(ContextCompat.getColor(getContext(), R.color.color_EEEEEE)).setSize(dividerSize).setShowFirstDivider(false).setShowLastDivider(false).build());
        recycle.setAdapter(adapter);
        // The listener is installed only if the play service already exists when initData runs;
        // otherwise play state is never pushed to this list.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.setMusicPlayListener(new MusicPlayListenerAdapter() {
                @Override
                public void onMusicPlay(MusicPlayBean bean) {
                    // Codes are compared as strings, so every spot whose code matches gets the
                    // bean's play state; the title of the last match is only logged.
                    if (adapter != null && bean != null) {
                        String title = "";
                        String code = bean.getCode() + "";
                        Logger.d("fragment_name : %s => adapterList %s", categoryName, points);
                        for (SpotListBean.DataBean.PointsBean x : points) {
                            Logger.d("contains Name %s", x.getName());
                            if (code.equals(x.getCode() + "")) {
                                title = x.getName();
                                x.setPlayState(bean.getState());
                                x.setCode(Integer.valueOf(code));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        Logger.d("code %s,playState  %s,点击 :===> %s", code, bean.getState(), title);
                    }
                }
            });
        }
        //点赞更新
        supportReceiver = new SpotSupportReceiver(new SupportCallBack() {
            @Override
            public void updateStatusBySpotCode(String spotCode) {
                CategoryFragment.this.refreshAfterSupport(spotCode);
            }
        });
        // Only broadcasts with action "spot.support.action" reach the receiver; it must be
        // unregistered from the same activity in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("spot.support.action");
        getActivity().registerReceiver(supportReceiver, filter);
    }
    
    //跳转景点详情页面
    public void openSpotDetails(SpotListBean.DataBean.PointsBean data) {
        // The path starts at the play path, not the work path, and the resolved path is only
        // logged; nothing opens unless the play service exists.
        String oldPath = GlobVars.newInstance().getPlayPath() + File.separator + "audio" + File.separator + data.getCode() + ".mp3";
        if (GlobVars.newInstance().gPlayService != null) {
            /**
             * 获取播放歌曲播放路径
             */
            String newPath = GlobVars.newInstance().gPlayService.resolvePlayPath(oldPath);
            LogUtils.show(logTag, "歌曲播放中转路径------- " + newPath);
            //跳转景点详情页面
            EventBus.getDefault().post(data.getCode() + "", "GO_SPOT_DETAILS");
        }
    }
    
    /**
     * The spot code is not used; any support update redraws the whole list.
     */
    public void refreshAfterSupport(String spotCode) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null guard stops a second unbind, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    
    @Override
    public void onDestroy() {
        // Drops the play listener set in initData so the service no longer calls back into this
        // fragment.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.removeMusicPlayListener();
        }
        //解绑点赞更新广播
        if (supportReceiver != null) {
            supportReceiver.clearCallbacks();
            getActivity().unregisterReceiver(supportReceiver);
            supportReceiver = null;
        }
        super.onDestroy();
    }
    
    /**
     * Runs on the main thread for events tagged "DOWNLOAD_FINISHED"; the string payload is
     * ignored. A null points list is filtered out, and errors from the refresh go to logError.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "DOWNLOAD_FINISHED")
    public void downloadFinishUpdateUI(String energyChangeSupport) {
        Observable.just(points).filter(e -> hasData(e)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(s -> refreshDownloadState(s), t -> logError(t));
    }
    
    private static Boolean hasData(ArrayList s) {
        return s != null;
    }
    
    private static void logError(Throwable t) {
    
    }
    
    /**
     * Uses the same path rule as initData to recompute every spot's download flag after a download
     * ends, then redraws the list.
     */
    private void refreshDownloadState(ArrayList s) {
        //文件是否下载过
        for (SpotListBean.DataBean.PointsBean x : (ArrayList<SpotListBean.DataBean.PointsBean>) s) {
            if (RxFileTool.isFileExists(GlobVars.newInstance().getWorkPath() + File.separator + getActivity().getIntent().getStringExtra("code") + File.separator + "audio" + File.separator + x.getCode() + ".mp3")) {
                x.setDownload(true);
            } else {
                x.setDownload(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
