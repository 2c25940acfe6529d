/*
 * Attaches the views of an explanation screen's layout to fields of an OfficialExplanationActivity
 * and wires seven of them to its onViewClicked handler. The constructor looks up each view by id
 * in the source tree and casts it to the field's declared type. For the clickable ones it also
 * keeps the view in a private field and sets a debouncing click listener. unbind reverses this
 * once: it nulls each activity field it set and removes each stored listener, and a second call
 * throws. The binding has to be built on the UI thread after the layout is inflated, because a
 * missing id or a wrong view type makes the required lookup throw.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.facebook.drawee.view.SimpleDraweeView;

public class OfficialExplanationActivity_ViewBinding implements Unbinder
{

    /**
     * Activity whose fields receive the views. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private OfficialExplanationActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view; the same holds for the six
     * fields below it.
     */
    private View titleView;
    private View earthView;
    private View downView;
    private View searchView;
    private View musicBarCancelView;
    private View musicBarPlayView;
    private View musicBarView;

    /**
     * Uses the window's decor view as the search root, so it can only succeed after the activity
     * has set its content view.
     */
    @UiThread
    public OfficialExplanationActivity_ViewBinding(OfficialExplanationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any view tree, so the caller can pass a root other than the decor view. The
     * description string given to each lookup names the field and method, and it is used in the
     * exception message if the id is absent or the view has another type.
     */
    @UiThread
    public OfficialExplanationActivity_ViewBinding(final OfficialExplanationActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: each one is looked up once, cast for its field, saved
        // for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // All seven listeners forward to the same onViewClicked, so the activity must tell the
        // sources apart by the view it receives. The debouncing base class ignores further clicks
        // until a posted task re-enables it, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, which keeps the activity reachable from
                // this view until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_earth, "field 'ivEarth' and method 'onViewClicked'");
        target.ivEarth = Utils.castView(view, R.id.iv_earth, "field 'ivEarth'", DrawableCenterTextView.class);
        earthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
        target.down = Utils.castView(view, R.id.down, "field 'down'", DownsView.class);
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views from here on are only assigned and get no listener, so no private field is needed
        // to undo them.
        target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // line and viewShade are looked up without a cast and stay plain View fields.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.reLoad = Utils.findRequiredViewAsType(source, R.id.re_load, "field 'reLoad'", RelativeLayout.class);
        target.tvTryAgainCenter = Utils.findRequiredViewAsType(source, R.id.tv_try_again_center, "field 'tvTryAgainCenter'", TextView.class);
        target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
        target.reTryAgain = Utils.findRequiredViewAsType(source, R.id.re_try_again, "field 'reTryAgain'", RelativeLayout.class);
        target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
        target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", NoAnimImageVIew.class);
        target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tagCloudView, "field 'tagCloudView'", TagContainerLayout.class);
        target.ivSpotPlay = Utils.findRequiredViewAsType(source, R.id.iv_spot_play, "field 'ivSpotPlay'", SpotImageViewPlay.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
        target.reSpot = Utils.findRequiredViewAsType(source, R.id.re_spot, "field 'reSpot'", RelativeLayout.class);
        target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", SimpleDraweeView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.scenicButton = Utils.findRequiredViewAsType(source, R.id.scenic_button, "field 'scenicButton'", AppCompatTextView.class);
        target.tv_sys_download_fail = Utils.findRequiredViewAsType(source, R.id.tv_sys_download_fail, "field 'tv_sys_download_fail'", AppCompatTextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        // The music bar mixes clickable controls (cancel, play and the bar itself) with plain
        // fields; the clickable ones follow the same lookup, cast, save and listen pattern as
        // above.
        view = Utils.findRequiredView(source, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle' and method 'onViewClicked'");
        target.ivMusicBarCancle = Utils.castView(view, R.id.iv_music_bar_cancle, "field 'ivMusicBarCancle'", ImageButton.class);
        musicBarCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMusicBarSpot = Utils.findRequiredViewAsType(source, R.id.iv_music_bar_spot, "field 'ivMusicBarSpot'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_music_bar_time, "field 'tvTime'", TextView.class);
        target.linMusicBarPlay = Utils.findRequiredViewAsType(source, R.id.lin_music_bar_play, "field 'linMusicBarPlay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_music_bar_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_music_bar_play, "field 'ivPlay'", ImageButton.class);
        musicBarPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbMusicBar = Utils.findRequiredViewAsType(source, R.id.pb_music_bar, "field 'pbMusicBar'", ProgressBar.class);
        // reMusicBar is both a field and a click source, so taps on the bar and on its cancel and
        // play buttons all end in onViewClicked.
        view = Utils.findRequiredView(source, R.id.re_music_bar, "field 'reMusicBar' and method 'onViewClicked'");
        target.reMusicBar = Utils.castView(view, R.id.re_music_bar, "field 'reMusicBar'", RelativeLayout.class);
        musicBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once. Afterwards every activity field bound here is null, so code
     * that still reads them gets null.
     */
    @CallSuper
    @Override
    public void unbind() {
        OfficialExplanationActivity target = this.target;
        // A repeated unbind finds target already null and throws instead of clearing a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields be cleared after the binding itself has let go of the
        // activity.
        this.target = null;

        // Dropping each reference lets the view tree be released even if the activity object
        // outlives it.
        target.tvTitle = null;
        target.ivEarth = null;
        target.down = null;
        target.tvSearch = null;
        target.relayTilte = null;
        target.toolbar = null;
        target.line = null;
        target.tvProgress = null;
        target.reLoad = null;
        target.tvTryAgainCenter = null;
        target.tvTryAgain = null;
        target.reTryAgain = null;
        target.reProgress = null;
        target.ivSpot = null;
        target.tagCloudView = null;
        target.ivSpotPlay = null;
        target.pb = null;
        target.viewShade = null;
        target.reSpot = null;
        target.sdvUserIcon = null;
        target.tvUserName = null;
        target.tvType = null;
        target.scenicButton = null;
        target.tv_sys_download_fail = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.recycle = null;
        target.linTab = null;
        target.mainContent = null;
        target.ivMusicBarCancle = null;
        target.ivMusicBarSpot = null;
        target.tvName = null;
        target.tvTime = null;
        target.linMusicBarPlay = null;
        target.ivPlay = null;
        target.pbMusicBar = null;
        target.reMusicBar = null;

        // Removing each listener breaks the link from the view back to the activity captured in
        // the anonymous listener, and nulling the field means the binding holds no views either.
        titleView.setOnClickListener(null);
        titleView = null;
        earthView.setOnClickListener(null);
        earthView = null;
        downView.setOnClickListener(null);
        downView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        musicBarCancelView.setOnClickListener(null);
        musicBarCancelView = null;
        musicBarPlayView.setOnClickListener(null);
        musicBarPlayView = null;
        musicBarView.setOnClickListener(null);
        musicBarView = null;
    }
}
