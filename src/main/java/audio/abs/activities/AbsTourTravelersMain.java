/*
 * Fixes only the layout resource of the travelers main screen; everything else is left to
 * subclasses.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsTourTravelersMain extends BaseActivity {
    public String logTag = "AbsTourTravelersMain";

    @Override public int getLayoutId() {
        return R.layout.activity_tour_travelers_main;
    }
}
