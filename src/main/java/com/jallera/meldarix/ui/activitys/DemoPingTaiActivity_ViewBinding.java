/*
 * Binds the toolbar, image and title views of DemoPingTaiActivity by id. Lookups search the window
 * decor view unless another root view is given, and each one throws an exception naming the field
 * when the id is missing or the view has the wrong type. unbind clears the target first, so a
 * second call throws IllegalStateException, and then nulls the three fields.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DemoPingTaiActivity_ViewBinding implements Unbinder {
    private DemoPingTaiActivity target;

    @UiThread
    public DemoPingTaiActivity_ViewBinding(DemoPingTaiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemoPingTaiActivity_ViewBinding(DemoPingTaiActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivDemo = Utils.findRequiredViewAsType(source, R.id.iv_demo, "field 'ivDemo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemoPingTaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivDemo = null;
        target.tvTitle = null;
    }
}
