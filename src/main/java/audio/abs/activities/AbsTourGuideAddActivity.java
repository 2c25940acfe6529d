/*
 * Supplies the layout and title for the screen that adds tour guide cities and gives initData an
 * empty body.
 */
package audio.abs.activities;

import android.support.v7.widget.RecyclerView;

import audio.adapter.CitysUploadAdapter;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.TouristCitySection;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.TouristCityBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsTourGuideAddActivity extends BaseActivity{
    public String logTag = "TourGuideAddActivity";

    public List<TouristCityBean.DataBean> cityList = new ArrayList<>();
    /**
     * Kept next to the flat cityList; both start empty, and subclasses fill them and hand them to
     * citysAdapter.
     */
    public List<TouristCitySection> citySections = new ArrayList<>();
    public RecyclerView recyclerView;
    public CitysUploadAdapter citysAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_guide_add_city;
    }

    public String getTitleText() {
        return getString(R.string.voice_recording);
    }

    @Override
    public void initData() {

    }
}
