/*
 * Shows a city's details as a full-height panel slid up over a host ViewGroup. show() inflates the
 * layout, binds it through ViewHolder, requests the city's data by code and animates the panel up
 * from the bottom while dimming the backdrop. The city info callback fills in the spot list, cover
 * image and spot count. When the city has an audio URL, it also sets up an audio row driven by
 * MediaPLayUtil, whose onPlaying callbacks update the seek bar and remaining time. removeView()
 * slides the panel back down and, only when that animation ends, detaches it and releases the
 * player.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.ui.adapters.CityMapDialogNormalAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CityMapListUtils implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        NoDataClickListener, APPView.CITY_INFO, CityItemClickListener, MediaPLayUtil.OnPlayingListener {

    private ViewGroup view;
    private ViewGroup rootView;
    private ViewHolder viewHolder;
    private Context mContext;
    private List<CityClassBean.DataBean.SpotsBean> spotList;
    /**
     * Screen height in px, read once; it is both the panel's fixed height and the offscreen Y the
     * animations start from or return to.
     */
    private int height = 0;
    private SpotLoadingController noDataPresenter;
    private String TAG = CityMapListUtils.class.getSimpleName();
    private CountryCityBean.DataBean.CitiesBean citiesBean;
    private MediaPLayUtil mediaPLayUtil;
    /**
     * True from show() until the close animation ends, i.e. while rootView is attached to view;
     * isShowing instead turns false as soon as closing begins.
     */
    private boolean hasAdd = false;
    /**
     * Both formatters use UTC, so a Date built from a millisecond count prints as elapsed
     * minutes:seconds, e.g. 125000 ms gives 02:05; an hour or more shows only the part past the
     * whole hours.
     */
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss");

    public CityMapListUtils(ViewGroup view, Context context, CountryCityBean.DataBean.CitiesBean citiesBean) {
        this.view = view;
        this.mContext = context;
        this.citiesBean = citiesBean;
        height = ScreenUtils.getScreenHeight(mContext);
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        // format is declared further down, but as a field initializer it is already assigned
        // before this constructor body runs.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public boolean getAddState() {
        return hasAdd;
    }


    /**
     * Kept so that a new show() can finish a close that is still in progress.
     */
    private ValueAnimator closingAnimator;

    public void show() {
        // Ending the running close fires its end listener at once, which removes the current
        // rootView and stops audio; left running, it would later remove the rootView inflated
        // below, because the listener reads the field only when it fires.
        if (closingAnimator != null && closingAnimator.isStarted()) {
            closingAnimator.end();
        }
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_city_map_route, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // initView must run before showData, which uses the viewHolder and noDataPresenter it
        // creates.
        initView(rootView);
        view.addView(rootView, layoutParams);
        hasAdd = true;
        viewHolder.tvName.setText(citiesBean.getName());
        showData();
        // Animates Y from height (just below the screen) to 0 over 200 ms; setYAndAlpha applies
        // each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(height, 0);
        animator.addUpdateListener(animatorUpdateListener);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
        isShowing = true;
    }

    public void initView(View mV) {
        viewHolder = new ViewHolder(mV);
        // Fixed to the screen height, so moving Y between 0 and height fully shows or fully hides
        // the panel.
        viewHolder.linRoot.getLayoutParams().height = height;
        viewHolder.linRoot.requestLayout();
        viewHolder.linRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        viewHolder.iv_back.setOnClickListener(this);
        viewHolder.ivCancle.setOnClickListener(this);
        viewHolder.back.setOnClickListener(this);
        // The load-state controller reports retry clicks back to this object through
        // onNoDataClick.
        noDataPresenter = new SpotLoadingController(this, viewHolder.reProgress);
        viewHolder.recycle.setNestedScrollingEnabled(false);
    }

    private void showData() {
        // With no city, no request is made and the progress view is never shown.
        if (citiesBean == null) {
            return;
        }
        noDataPresenter.showProgress();
        loadCityClassInfo(citiesBean.getCode());
    }

    private void loadCityClassInfo(String cityid) {
        // A city without a code stops here, leaving in place the progress view that showData
        // already displayed.
        if (TextUtils.isEmpty(cityid)) {
            return;
        }
        LogUtils.show(TAG, "根据城市code " + cityid + "获取城市数据");
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setCityCode(cityid)
                .create();
        // The response comes back through showCityInfo or errorCityInfo, since this object is
        // passed as the APPView.CITY_INFO callback.
        ServiceRegistry.getProxyPresentClient().getProxy().cityInfo(builder, this);
    }

    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animator -> {
        setYAndAlpha((Float) animator.getAnimatedValue());
    };

    /**
     * Alpha is (1 - y/height) * 51, truncated: y = height gives 0, y = height/2 gives 25, and y =
     * 0 gives 51.
     */
    private void setYAndAlpha(float y) {
        viewHolder.linRoot.setY(y);
        // background dims up to alpha 51 as the panel slides in
        viewHolder.back.setBackgroundColor(Color.argb((int) (float) ((1f - y / height) * 51.0), 0, 0, 0));
    }

    SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    @Override
    public void onPlaying(int percent, long now, long duration, int state) {
        LogUtils.show(TAG, "now=" + now + " all=" + duration + " state=" + state + " pencent=" + percent + " format.format(new Date(now))=" + format.format(new Date(now)));
        // State 1 updates the seek bar and the remaining time, e.g. duration 90000 and now 30000
        // show 01:00, and swaps the loading bars back for the button. States 0 and 2 show the stop
        // icon. Any other state changes nothing.
        if (state == 1) {
            viewHolder.seekbar.setProgress(percent);
            viewHolder.tvDowncount.setText(format.format(new Date(duration - now)));
            viewHolder.ivNewPlay.setVisibility(View.VISIBLE);
            viewHolder.pb.setVisibility(View.GONE);
            viewHolder.pb_v3_0_2.setVisibility(View.GONE);
            viewHolder.ivNewPlay.setImageResource(R.mipmap.playing_black);
        } else if (state == 2 || state == 0) {
            viewHolder.pb.setVisibility(View.GONE);
            viewHolder.pb_v3_0_2.setVisibility(View.GONE);
            viewHolder.ivNewPlay.setImageResource(R.mipmap.stop_black);
            viewHolder.ivNewPlay.setVisibility(View.VISIBLE);
        }
    }

    public void removeView() {
        // Starts from the current Y, so a close during the opening slide continues from where the
        // panel is, over 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(viewHolder.linRoot.getY(), height);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Detaching and releasing audio wait until the slide ends, so the panel stays
                // visible while it moves out.
                view.removeView(rootView);
                hasAdd = false;
                stopAudio();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(400);
        closingAnimator = animator;
        animator.start();
        // Cleared immediately, while hasAdd stays true until the animation ends.
        isShowing = false;
    }

    boolean isShowing = false;

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                removeView();
                break;
            case R.id.iv_cancle:
                removeView();
                break;
            case R.id.iv_new_play:
                // The player is recreated lazily here because stopAudio nulls it, e.g. after a
                // spot was opened.
                if (mediaPLayUtil==null) {
                    mediaPLayUtil = new MediaPLayUtil(audio, this);
                }
                if (mediaPLayUtil!=null) {
                    switch (mediaPLayUtil.getState()) {
                        // State 0 starts playback and hides the button behind the two progress
                        // bars until onPlaying reports state 1.
                        case 0:
                            mediaPLayUtil.play();
                            viewHolder.ivNewPlay.setImageResource(R.mipmap.playing_black);
                            viewHolder.pb.setVisibility(View.VISIBLE);
                            viewHolder.pb_v3_0_2.setVisibility(View.VISIBLE);
                            viewHolder.ivNewPlay.setVisibility(View.GONE);
                            break;
                        case 1:
                            //当前 音频播放中  应该暂停音频 状态变成  暂停
                            mediaPLayUtil.paush();
                            viewHolder.ivNewPlay.setImageResource(R.mipmap.stop_black);
                            break;
                        case 2:
                            //当前已经暂停了  应该恢复播放  然后状态变成开始播放
                            mediaPLayUtil.resume();
                            viewHolder.ivNewPlay.setImageResource(R.mipmap.playing_black);
                            break;
                        case 3:
                            //当前音频已经播放结束  应该重新播放 应该切换到开始播放状态
                            mediaPLayUtil.reSet();
                            viewHolder.ivNewPlay.setImageResource(R.mipmap.stop_black);
                            break;
                        case 4:
                            //当前是 初始状态  应该开始播放  切换到开始播放状态
                            mediaPLayUtil.resume();
                            viewHolder.ivNewPlay.setImageResource(R.mipmap.playing_black);
                            break;

                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Audio is released before moving to the spot screen. spotList is non-null here because
        // the adapter exists only when showCityInfo found spots.
        stopAudio();
        SpotActivity.startSpotActivity(mContext, spotList.get(position).getCode());
    }

    /**
     * Audio URL from the last city response; it is empty until then, and an empty value hides the
     * audio row.
     */
    private String audio = "";

    @Override
    public void showCityInfo(CityClassBean bean) {
        noDataPresenter.showLoadDelayed();
        audio = bean.getData().getAudio();

        if (null != bean.getData().getSeconds()) {
            // Seconds arrive as a string, and a non-numeric value makes parseLong throw; e.g. 45
            // becomes 45000 ms and prints 00:45.
            long seconds = Long.parseLong(bean.getData().getSeconds());
            String downcount = time.format(new Date(seconds * 1000));
            viewHolder.tvDowncount.setText(downcount);
        }

        if (TextUtils.isEmpty(audio)) {
            viewHolder.linAudio.setVisibility(View.GONE);
        } else {
            viewHolder.linAudio.setVisibility(View.VISIBLE);
            viewHolder.ivNewPlay.setOnClickListener(this);
            // A new player is built for each successful response that has audio, and the seek bar
            // listener is attached only in this case.
            mediaPLayUtil = new MediaPLayUtil(audio, this);
            viewHolder.seekbar.setOnSeekBarChangeListener(this);
        }
        spotList = bean.getData().getSpots();
        // Without a spot list the method stops here, so the adapter, city name, introduction,
        // cover and count stay unset.
        if (spotList == null) {
            return;
        }
        CityMapDialogNormalAdapter adapter = new CityMapDialogNormalAdapter(mContext, spotList);
        viewHolder.recycle.setLayoutManager(new LinearLayoutManager(mContext));
        viewHolder.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        viewHolder.tvCityName.setText(bean.getData().getName());
        viewHolder.tv_introduce.setText(bean.getData().getIntroduction());
        // The response's large cover is used if present; otherwise a bundled resource is picked by
        // the exact names "Suzhou" or "Shanghai", and every other name gets the same resource as
        // Suzhou.
        if (!TextUtils.isEmpty(bean.getData().getLargeCover())) {
            ImageLoader.getInstance().frescoImageDisplay(viewHolder.bg_map_route, bean.getData().getLargeCover());
        } else if ("Suzhou".equals(bean.getData().getName())) {
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(viewHolder.bg_map_route, "res:///2131558452");
        } else if ("Shanghai".equals(bean.getData().getName())) {
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(viewHolder.bg_map_route, "res:///2131558451");
        } else {
            //从本地获取
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(viewHolder.bg_map_route, "res:///2131558452");
        }
        int count = bean.getData().getSpotCount();
        // Positive counts use the scenic_spot__space string and zero or negative counts use
        // scenic_spot_single, each after the number and a space.
        viewHolder.tvSpotsCount.setText(String.valueOf(count > 0 ? count + " " + App.getAppResources().getString(R.string.scenic_spot__space) : count + " " + App.getAppResources().getString(R.string.scenic_spot_single)));
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int position, View view) {

    }

    @Override
    public void errorCityInfo(String errorMsg) {
        // Shows the retry state; a click on it comes back as onNoDataClick.
        noDataPresenter.showRetryDelayed();
    }

    @Override
    public void onNoDataClick() {
        // Retry repeats the whole load, including showing the progress view again.
        showData();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seeks only for user drags while audio is playing. Progress is treated as a percent, so
        // duration 200000 ms at 30 seeks to 60000 ms.
        if (fromUser && mediaPLayUtil != null && mediaPLayUtil.isPlaying()) {
            LogUtils.show(TAG, "在线播放i= " + progress);
            mediaPLayUtil.play((int) (mediaPLayUtil.getDuration() * progress * 0.01));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    private void stopAudio() {
        // Destroys and nulls the player, so the play button and onItemClick can tell that none
        // exists; with no player this does nothing.
        if (mediaPLayUtil != null) {
            mediaPLayUtil.onDestory();
            mediaPLayUtil = null;
        }
    }

    /**
     * Filled in by ButterKnife.bind through CityMapListUtils$ViewHolder_ViewBinding, which looks
     * up each annotated id in the panel layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_cancle)
        ImageView ivCancle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.seekbar)
        SeekBar seekbar;
        @BindView(R.id.tv_downcount)
        TextView tvDowncount;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.lin_root)
        LinearLayout linRoot;
        @BindView(R.id.back)
        RelativeLayout back;
        @BindView(R.id.lin_music)
        LinearLayout linAudio;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.re_progress)
        RelativeLayout reProgress;
        @BindView(R.id.bg_map_route)
        SimpleDraweeView bg_map_route;
        @BindView(R.id.iv_back)
        ImageView iv_back;
        @BindView(R.id.iv_new_play)
        ImageView ivNewPlay;
        @BindView(R.id.pb_v3_0_2)
        ProgressBar pb_v3_0_2;
        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.tv_spots_count)
        TextView tvSpotsCount;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
