/*
 * Fixes the layout and title text of the tour guide main screen; everything else comes from
 * BaseActivity or subclasses.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsTourGuideMain extends BaseActivity {
    public String logTag = "AbsTourGuideMain";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_guide_main;
    }

    public String getTitleText() {
        return getString(R.string.txt_tour_guide);
    }
}
