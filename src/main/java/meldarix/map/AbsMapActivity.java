/*
 * Base map screen whose map is backed by one of two cluster managers, chosen by the mapIsGoogle
 * flag. It forwards the activity's pause, resume and destroy events to whichever manager is
 * selected. Subclasses must set mapIsGoogle and call the matching initClus or initGoogleClus
 * before those events arrive, because only the chosen manager is created. Setting up listeners
 * also builds a HouseSpotCard over the map container and makes a tap on the title close the
 * screen.
 */
package meldarix.map;

import android.widget.RelativeLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.HouseSpotCard;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.clusterutil.HourseClusterManager;
import com.jallera.meldarix.utils.clusterutil.HourseGoogleClusterManager;
import com.jallera.meldarix.utils.clusterutil.OnMapStateChangListener;

/**
 * 描述：地图界面基类
 */

public abstract class AbsMapActivity extends BaseActivity implements OnMapStateChangListener {


    public RelativeLayout reMap;
    public HouseSpotCard mainMapAudioPresenter;
    // 是否使用谷歌地图
    public boolean mapIsGoogle;
    public HourseClusterManager aMapClusterManager;
    public HourseGoogleClusterManager googleClusterManager;


    @Override
    public void initListener() {
        viewHolderBuilder.setClick(R.id.tv_title, view -> finish());
        // reMap is read here as it stands, so it needs to be assigned before initListener runs, or
        // the card gets null.
        mainMapAudioPresenter = new HouseSpotCard(this, reMap);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.show(TAG, "---------onPause----------");
        if (mapIsGoogle) {
            googleClusterManager.onPause();
        } else {
            aMapClusterManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapIsGoogle) {
            googleClusterManager.onResume();
        } else {
            aMapClusterManager.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mapIsGoogle) {
            googleClusterManager.onDestroy();
        } else {
            aMapClusterManager.onDestroy();
        }
        super.onDestroy();
    }


    // 初始化地图聚合管理器
    public void initClus() {
        aMapClusterManager = new HourseClusterManager(this, reMap, this);
    }

    public void initGoogleClus() {
        googleClusterManager = new HourseGoogleClusterManager(this, reMap, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_house;
    }

}
