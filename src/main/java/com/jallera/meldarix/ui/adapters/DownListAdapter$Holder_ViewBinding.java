/*
 * Links the six views of a DownListAdapter row to the holder's fields: the cover image, name, size
 * text, delete icon, root layout and language text. The constructor resolves each view by id from
 * the inflated row, failing immediately if one is missing or has the wrong type. unbind nulls
 * every field and may run only once.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DownListAdapter$Holder_ViewBinding implements Unbinder {
    private DownListAdapter.Holder target;

    @UiThread
    public DownListAdapter$Holder_ViewBinding(DownListAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup passes the field name so the failure message names the view that is missing
        // from item_downlist.
        target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        // tv_lang must exist in the row layout like the others; removing it from the layout breaks
        // binding for the whole row.
        target.tv_lang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'tv_lang'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw IllegalStateException.
        this.target = null;

        target.ivSpot = null;
        target.tvName = null;
        target.tvContent = null;
        target.ivDelete = null;
        target.re = null;
        // After this, the holder's view fields are all null, so bindHolder must not run on a
        // holder that has been unbound.
        target.tv_lang = null;
    }
}
