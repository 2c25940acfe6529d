/*
 * Supplies the layout and the background music title for the upload music screen and gives
 * initData an empty body.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsUserRecordBgMusicActivity extends BaseActivity {

    @Override public void initData() {

    }

    @Override public int getLayoutId() {
        return R.layout.activity_spots_upload_music;
    }

    public String getTitleText() {
        return getString(R.string.title_music_bg);
    }
}
