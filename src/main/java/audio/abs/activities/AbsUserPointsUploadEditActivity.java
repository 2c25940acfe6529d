/*
 * Supplies only the layout resource and the spot edit title string for the point upload edit
 * screen.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsUserPointsUploadEditActivity extends BaseActivity {
    @Override public int getLayoutId() {
        return R.layout.activity_points_upload_edit;
    }

    public String getTitleText() {
        return getString(R.string.txt_spot_edit);
    }
}
