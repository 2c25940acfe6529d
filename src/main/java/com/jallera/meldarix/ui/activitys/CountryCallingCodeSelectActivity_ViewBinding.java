/*
 * Binds the five annotated views of CountryCallingCodeSelectActivity by id and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. Each lookup throws an exception naming the field
 * if the id is missing or the view has the wrong type. unbind clears the target before touching
 * the fields, so a second call throws IllegalStateException; otherwise it nulls every bound field.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CountryCallingCodeSelectActivity_ViewBinding implements Unbinder {
    private CountryCallingCodeSelectActivity target;

    @UiThread
    public CountryCallingCodeSelectActivity_ViewBinding(CountryCallingCodeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryCallingCodeSelectActivity_ViewBinding(CountryCallingCodeSelectActivity target, View source) {
        this.target = target;

        // The quoted field description appears only in the error raised when the view cannot be
        // found or cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryCallingCodeSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNext = null;
        target.toolbar = null;
        target.indexableLayout = null;
        target.edSearch = null;
    }
}
