/*
 * Supplies only the layout and an empty initData for the upload finished screen.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsUserRecordFinishActivity extends BaseActivity {
    @Override public int getLayoutId() {
        return R.layout.activity_spots_upload_finished;
    }

    @Override public void initData() {

    }
}
