/*
 * Supplies the layout and title for the tour guide screen, and on initData loads the signed-in
 * user's avatar into the sdv_avatar view through the image loader. The spot list, recycler view
 * and adapter are public fields that subclasses fill and wire.
 */
package audio.abs.activities;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import audio.adapter.SpotsUploadAdapter;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsTourGuideActivity extends BaseActivity {
    public String logTag = "TourGuideActivity";

    public List<CityClassBean.DataBean.SpotsBean> spots = new ArrayList<>();
    public RecyclerView recyclerView;
    public SpotsUploadAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_guide_identify;
    }

    public String getTitleText() {
        return getString(R.string.txt_title_tour_guide);
    }

    @Override
    public void initData() {
        TokenBean.DataBean sessionData = SessionManager.getInstance().getSessionData();
        // The avatar is loaded only when a session exists, its access token is non-empty and its
        // type is not "T"; in any other case initData does nothing.
        if (sessionData != null && !TextUtils.isEmpty(sessionData.getAccessToken()) && !"T"
                .equals(sessionData.getType())) {
            SimpleDraweeView sdvAvatar = (SimpleDraweeView) viewHolderBuilder.getView(R.id.sdv_avatar);
            ImageLoader.getInstance().frescoImageDisplay(sdvAvatar, sessionData.getAvatar());
        }
    }
}
