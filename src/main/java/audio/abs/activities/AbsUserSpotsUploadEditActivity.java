/*
 * Base for the screen that edits spots chosen for upload; it supplies the layout and a default
 * title that subclasses may override.
 */
package audio.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * <p>
 * 用户针对已选择的需要上传的视图进行编辑操作
 * </p>
 */
public abstract class AbsUserSpotsUploadEditActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_spots_upload_edit;
    }

    public String getEditTitle() {
        return getString(R.string.txt_point_edit);
    }


}
