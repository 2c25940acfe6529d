/*
 * Shows a map screen backed by either googleClusterManager or aMapClusterManager, chosen once in
 * initView from a stored preference. Every later call branches on mapIsGoogle to reach the
 * matching manager. initData asks cronPresenter for the destination list, and its callback hands
 * the list to the active manager, then calls showCity to switch to the city code held in GlobVars.
 * Spot taps go to mainMapAudioPresenter.bind and plain map taps to its hide. An event bus message
 * tagged MAP_HOURSE closes the screen.
 */
package meldarix.map;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MapActivity extends AbsMapActivity {

    /**
     * Spots passed in through the intent extra of the same name; showCity gives them to the
     * cluster manager before each city switch.
     */
    ArrayList<CityBean.DataBean.SpotsBean> spotsBeanList;
    @Override
    public void initView() {
        reMap = (RelativeLayout) viewHolderBuilder.getView(R.id.re_map);

        String isgooogleApi="googleApi";
        // Only a stored value of exactly 0 selects Google. The default -1 for a missing key, or
        // any other value, selects aMapClusterManager, which also gets a translucent window
        // format.
        if(SPUtils.findInt(isgooogleApi,-1)==0){
            mapIsGoogle=true;
            initGoogleClus();
        }else{
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            mapIsGoogle=false;
            initClus();
        }
    }

    @Override
    public void initData() {
        getMapData();
        spotsBeanList = (ArrayList<CityBean.DataBean.SpotsBean>) getIntent().getSerializableExtra("spotsBeanList");
    }

    @OnClick(R.id.iv_list)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list:
                // The location button does nothing unless CONTACT.isOPen reports true for this
                // activity.
                boolean opens = CONTACT.isOPen(this);
                LogUtils.show(TAG, "【】【】【】iv_location=" + opens);
                if(!opens){
                    return;
                }
                //地图视野 我的位置
                if(mapIsGoogle){
                    googleClusterManager.location();
                }else{
                    aMapClusterManager.location();
                }
                break;
        }
    }

    public void getMapData() {
        cronPresenter.getDestC(new APPView.Dest_C() {
            @Override
            public void showDestC(CountryCityBean bean) {
                if (mapIsGoogle) {
                    googleClusterManager.updateDest(bean);
                } else {
                    aMapClusterManager.updateDest(bean);
                }
                showCity();
            }

            @Override
            public void errorDestC(String msg) {
            }
        });

    }

    public void showCity() {
        String cityCode = GlobVars.newInstance().getCityCode();
        LogUtils.show(TAG, "---------onResume----------," + "切换code=" + cityCode);
        if (!TextUtils.isEmpty(cityCode)) {
            if (mapIsGoogle) {
                // The switch happens only for a non-null manager whose current city differs from
                // the code, so two calls with the same GlobVars code reload nothing the second
                // time.
                if (googleClusterManager != null && !cityCode.equals(googleClusterManager.getCurrentCityCode())) {
                    googleClusterManager.setSeperateData(spotsBeanList);
                    googleClusterManager.changeCity(cityCode);
                }
            } else {
                if (aMapClusterManager != null && !cityCode.equals(aMapClusterManager.getCurrentCityCode())) {
                    aMapClusterManager.setSeperateData(spotsBeanList);
                    aMapClusterManager.changeCity(cityCode);
                }
            }
        }
    }

    @Override
    public void onCityChange(CountryCityBean.DataBean.CitiesBean cityChange) {
        LogUtils.show(TAG, "onCityChange = " + cityChange.getName());
    }

    @Override
    public void onMapClear() {
        // After the map is cleared, the user's own position marker is drawn again on the active
        // manager.
        if (mapIsGoogle) {
            googleClusterManager.drawMineLocation();
        } else {
            aMapClusterManager.drawMineLocation();
        }

    }


    @Subscriber(tag ="MAP_HOURSE", mode = ThreadMode.MAIN)
    public void enterHouseMain(String path){
        finish();
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onClickSpot(MapTileBean.DataBean spotBean) {
        mainMapAudioPresenter.bind(spotBean);
    }

    @Override
    public void onMapClick() {
        LogUtils.show(TAG, "【】【】【】【】【】onMapClick-hideBottomMusic=");
        mainMapAudioPresenter.hide();
    }
}
