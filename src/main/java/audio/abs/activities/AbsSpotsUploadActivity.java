/*
 * Supplies the layout and the recording title for the spots upload screen and leaves initData
 * empty. The spot list, recycler view and adapter are public fields that subclasses fill and wire.
 */
package audio.abs.activities;

import android.support.v7.widget.RecyclerView;

import audio.adapter.SpotsUploadAdapter;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.TourSpotBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSpotsUploadActivity extends BaseActivity {
    public String logTag = "SpotsUploadActivity";

    public List<TourSpotBean.DataBean> spots = new ArrayList<>();
    public RecyclerView recyclerView;
    public SpotsUploadAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spots_upload;
    }

    public String getTitleText() {
        return getString(R.string.voice_recording);
    }

    @Override
    public void initData() {
    }
}
