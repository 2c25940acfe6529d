/*
 * Binds the views of AudioGuideActivity's layout to the activity's @BindView fields and clears
 * them again on unbind, following ButterKnife's Unbinder contract. The constructor performs every
 * lookup at once, so all these views must exist in the layout by then. unbind reverses the binding
 * and may be called once per instance.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.github.lianghanzhen.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AudioGuideActivity_ViewBinding implements Unbinder {
  private AudioGuideActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AudioGuideActivity_ViewBinding(AudioGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioGuideActivity_ViewBinding(AudioGuideActivity target, View source) {
    // Held only so unbind can clear the same activity; a null value means the bindings are gone.
    this.target = target;

    // A missing id or a view of an unexpected class throws an exception that names the field. A
    // layout that lacks any of these views therefore fails at bind time instead of with a null
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    // viewShade and lineDivide are plain View fields, so their lookup needs no class check.
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    target.reSpot = Utils.findRequiredViewAsType(source, R.id.re_spot, "field 'reSpot'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.lineDivide = Utils.findRequiredView(source, R.id.line_divide, "field 'lineDivide'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", LazyViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioGuideActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared right after the check, so
    // any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so any use of them from the activity after unbind
    // meets null.
    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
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
    target.magicIndicator = null;
    target.lineDivide = null;
    target.llTab = null;
    target.viewpage = null;
    target.mainContent = null;
  }
}
