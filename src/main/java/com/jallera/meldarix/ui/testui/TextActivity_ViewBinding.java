/*
 * Binds the seven views of the test settings layout onto TextActivity's fields and clears them
 * again. Each lookup throws if the id is missing or holds a different view type. unbind nulls
 * every field and may be called only once: it clears target first and throws on a second call.
 */
package com.jallera.meldarix.ui.testui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target) {
        // With no root given, the search runs from the activity window's decor view, which
        // contains the layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextActivity_ViewBinding(TextActivity target, View source) {
        this.target = target;

        target.tv_network = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tv_network'", AppCompatTextView.class);
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", AppCompatEditText.class);
        target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", AppCompatEditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", AppCompatButton.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", AppCompatButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at once instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_network = null;
        target.et1 = null;
        target.et2 = null;
        target.checkBox = null;
        target.button2 = null;
        target.button3 = null;
        target.toolbar = null;
    }
}
