/*
 * Fills each view field of a TripDetailEditSelfNameDialog from a source view, and clears them
 * again on unbind. The constructor looks up each id in source with Utils.findRequiredViewAsType
 * and stores target so that unbind can null the same fields. unbind works only once: the target
 * reference is cleared first, so a second call throws IllegalStateException.
 */
package com.jallera.meldarix.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripDetailEditSelfNameDialog_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and nulled by unbind; null marks the bindings as already
     * cleared.
     */
    private TripDetailEditSelfNameDialog target;

    @UiThread
    public TripDetailEditSelfNameDialog_ViewBinding(TripDetailEditSelfNameDialog target, View source) {
        this.target = target;

        // The string argument names the field for the error raised if the id is missing from
        // source or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.regroup = Utils.findRequiredViewAsType(source, R.id.regroup, "field 'regroup'", RadioGroup.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.checkSpot = Utils.findRequiredViewAsType(source, R.id.check_spot, "field 'checkSpot'", RadioButton.class);
        target.checkBuy = Utils.findRequiredViewAsType(source, R.id.check_buy, "field 'checkBuy'", RadioButton.class);
        target.checkEat = Utils.findRequiredViewAsType(source, R.id.check_eat, "field 'checkEat'", RadioButton.class);
        target.checkCat = Utils.findRequiredViewAsType(source, R.id.check_cat, "field 'checkCat'", RadioButton.class);
        target.checkYule = Utils.findRequiredViewAsType(source, R.id.check_yule, "field 'checkYule'", RadioButton.class);
        target.checkQita = Utils.findRequiredViewAsType(source, R.id.check_qita, "field 'checkQita'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local so the field can be cleared before the views are released
        // through it.
        TripDetailEditSelfNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, so a field added to one list must
        // be added to the other.
        target.tvTitle = null;
        target.tvOk = null;
        target.edit = null;
        target.seekbar = null;
        target.tvProgress = null;
        target.regroup = null;
        target.lin = null;
        target.checkSpot = null;
        target.checkBuy = null;
        target.checkEat = null;
        target.checkCat = null;
        target.checkYule = null;
        target.checkQita = null;
    }
}
