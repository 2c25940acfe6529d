/*
 * Binds spot search results to card rows with a name, star count, cover and a play icon tied to
 * the shared play service. convert hands each item to bindItem. bindItem reads the current play
 * state and playing code from GlobVars, and the played-before flag from DBUtils, each time a row
 * is bound. Unlike the details list, only state 1 on the matching spot changes the look, raising
 * the card and showing the playing icon.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxImageTool;

import java.util.List;

/**
 * 景点查询列表
 */
public class SpotSearchAdapter extends BaseQuickAdapter<SpotListBean.DataBean.PointsBean, BaseViewHolder> {


    public SpotSearchAdapter(List<SpotListBean.DataBean.PointsBean> datas) {
        super(R.layout.item_spot_search, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpotListBean.DataBean.PointsBean item) {
        bindItem(holder, item);
    }


    protected void bindItem(BaseViewHolder helper, SpotListBean.DataBean.PointsBean item) {

        helper.addOnClickListener(R.id.ll_go_details);
        // The code is turned into text so it can be compared with the playing code and looked up
        // in the played list; null becomes "null".
        String spotCode = item.getCode() + "";

        LinearLayout ll_have_play = (LinearLayout) helper.getView(R.id.ll_card_root);
        ll_have_play.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Replaced by the service's state whenever a service exists.
        int playState = item.getPlayState();//播放状态
        boolean hasPlayedList = DBUtils.hasPlayedList(spotCode);//是否已播放过

        // Stays empty when there is no service or no playing music, so no row with a non-empty
        // code matches.
        String playCodeStr = "";
        if (null != GlobVars.newInstance().gPlayService) {
            MusicPlayBean musicPlayBean = GlobVars.newInstance().gPlayService.getPlayingMusic();
            if (null != musicPlayBean) {
                playCodeStr = musicPlayBean.getCode() + "";
            }
            playState = GlobVars.newInstance().gPlayService.getPlayState();
        }

        helper.setText(R.id.tv_icon_support_count, String.valueOf(item.getStarCount()));
        TextView textView = helper.getView(R.id.tv_icon_support_count);
        // Logs the raw star flag and count on every bind.
        com.orhanobut.logger.Logger.d("adapter startFlag = %s,startCount = %s", item.getStarFlag(), item.getStarCount());
        // Only exactly "0" gets search_result_support; null or empty flags fall through to
        // icon_support_small.
        if ("0".equals(item.getStarFlag())) {
            // 赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
        } else {
            // 取消赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);
        }
        helper.setText(R.id.tv_name, item.getName());
        if (hasPlayedList) {
            helper.setTextColor(R.id.tv_name, 0xFF999999);
        } else {
            helper.setTextColor(R.id.tv_name, 0xFF000000);
        }

        helper.setVisible(R.id.view_meng, false);
        // The play icon is hidden here and no later step in this method shows it again. The image
        // calls below only choose what it holds.
        helper.setVisible(R.id.iv_paly, false);
        CardView cv_cardView = (CardView) helper.getView(R.id.cv_cardView);
        if (!item.isDownload()) {
            helper.setVisible(R.id.view_meng, false);
            helper.setImageResource(R.id.iv_paly, R.mipmap.icon_item_download);
        }
        helper.setVisible(R.id.view_meng, false);
        // This sets the final image. The current spot in state 1 gets spot_isplaying_icon and a
        // raised card, and everything else gets icon_play and no elevation. This also replaces the
        // download icon set just above.
        if (playState == 1 && spotCode.equals(playCodeStr)) {
            helper.setImageResource(R.id.iv_paly, R.mipmap.spot_isplaying_icon);
            cv_cardView.setCardElevation(RxImageTool.a(8.0F));

        } else {
            helper.setImageResource(R.id.iv_paly, R.mipmap.icon_play);
            cv_cardView.setCardElevation(0);

        }
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.my_image_view), item.getCoverThumb());
    }

}
