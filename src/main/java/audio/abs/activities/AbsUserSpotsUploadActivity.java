/*
 * Base for the screen that lists a user's uploaded and not-yet-uploaded spots, with a list, an
 * adapter and a RecyclerView for each group plus the shared layout and title. The constructor
 * creates both lists empty, so subclasses can fill them without null checks.
 */
package audio.abs.activities;

import android.support.v7.widget.RecyclerView;

import audio.adapter.UserSpotsUnUploadDetailAdapter;
import audio.adapter.UserSpotsUploadDetailAdapter;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.TourPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户上传音频资源
 */
public abstract class AbsUserSpotsUploadActivity extends BaseActivity{

    public String logTag = "UserSpotsUploadActivity";

    public List<TourPointBean.DataBean.UploadListBean> uploadList;
    public List<TourPointBean.DataBean.NoUploadListBean> noUploadList;
    public UserSpotsUnUploadDetailAdapter unUploadAdapter;
    public RecyclerView unUploadedRecycler;
    public RecyclerView uploadedRecycler;
    public UserSpotsUploadDetailAdapter uploadAdapter;

    public AbsUserSpotsUploadActivity() {
        uploadList = new ArrayList<>();
        noUploadList = new ArrayList<>();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_spots_upload_details;
    }

    /**
     * Subclasses may override this to change the selection title.
     */
    public String getSelectTitle() {
        return getString(R.string.title_spot_select);
    }
}
