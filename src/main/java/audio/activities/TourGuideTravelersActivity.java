/*
 * Traveler menu with two entries: one opens PayGuideMainActivity for a result, the other opens the
 * tourist order list directly. When the pay screen returns RESULT_OK, the order list is opened
 * too.
 */
package audio.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import audio.abs.activities.AbsTourTravelersMain;

import com.jallera.meldarix.R;
import com.vondear.rxtools.RxActivityTool;

import pay.guide.activities.OrderListOfTouristActivity;
import pay.guide.activities.PayGuideMainActivity;

/**
 * 旅客与订单界面
 */
public class TourGuideTravelersActivity extends AbsTourTravelersMain {
    /**
     * Passed when starting PayGuideMainActivity; onActivityResult does not compare it, so any
     * RESULT_OK result opens the order list.
     */
    int requestCode = 7;
    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_title, getTitleText());
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
    }
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListener() {
        viewHolderBuilder.setOnClickListener(R.id.iv_woyaolvyou, this::openPayGuide);
        viewHolderBuilder.setOnClickListener(R.id.iv_dingdanliebiao, this::openOrderList);
    }

    private void openPayGuide(View v) {
        startActivityForResult(new Intent(this, PayGuideMainActivity.class), requestCode);
    }

    private void openOrderList(View v) {
        RxActivityTool.skipActivity(this, OrderListOfTouristActivity.class); //我的订单
    }


    /**
     * Supplies the toolbar title that initView sets on tv_title.
     */
    public String getTitleText() {
        return getString(R.string.txt_tourist);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK leads to the order list; a cancelled pay flow leaves the user on this
        // menu.
        if (resultCode == RESULT_OK) {
            RxActivityTool.skipActivity(this, OrderListOfTouristActivity.class); //我的订单
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
