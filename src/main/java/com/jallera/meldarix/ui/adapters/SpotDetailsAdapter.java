/*
 * Binds each spot point to a card row showing its name, star count with a like icon, cover image
 * and a play indicator. The indicator's look depends on whether the shared play service is on this
 * spot. The base adapter calls convert for each item, and convert hands the work to bindItem. The
 * play state and playing code are read from GlobVars on every bind, so a row changes only when the
 * list is bound again. The played-before flag comes from DBUtils and greys the name.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.v7.widget.CardView;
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
 * 景点详情列表
 */
public class SpotDetailsAdapter extends BaseQuickAdapter<SpotListBean.DataBean.PointsBean,BaseViewHolder> {


    /**
     * Every row uses item_spot_details, and datas becomes the adapter's data set.
     */
    public SpotDetailsAdapter(List<SpotListBean.DataBean.PointsBean> datas) {
        super(R.layout.item_spot_details, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpotListBean.DataBean.PointsBean item) {
        bindItem(holder, item);
    }


    protected void bindItem(BaseViewHolder helper, SpotListBean.DataBean.PointsBean item) {

        helper.setText(R.id.tv_name, item.getName());
        // Registers a child click on the details area, so taps there reach the adapter's child
        // click listener instead of the row's item click.
        helper.addOnClickListener(R.id.ll_go_details);
        // The code is turned into text so it can be compared with the playing code and looked up
        // in the played list; a null code becomes "null".
        String spotCode = item.getCode()+"";
        CardView cv_cardView = (CardView) helper.getView(R.id.cv_cardView);

        helper.setText(R.id.tv_icon_support_count, String.valueOf(item.getStarCount()));
        TextView textView = helper.getView(R.id.tv_icon_support_count);
        // Only a flag of exactly "0" gets search_result_support; null, empty or any other value
        // falls through to icon_support_small.
        if ("0".equals(item.getStarFlag())) {
            // 赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
        } else {
            // 取消赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);
        }

        // The item's own state is used only when no play service exists; otherwise the service's
        // state replaces it below.
        int playState = item.getPlayState();//播放状态
        boolean hasPlayedList = DBUtils.hasPlayedList(spotCode);//是否已播放过

        // Stays empty when there is no service or nothing is playing, so no row with a non-empty
        // code counts as the current spot.
        String playCodeStr = "";
        if (null != GlobVars.newInstance().gPlayService) {
            MusicPlayBean musicPlayBean = GlobVars.newInstance().gPlayService.getPlayingMusic();
            if (null != musicPlayBean) {
                playCodeStr = musicPlayBean.getCode()+"";
            }
            playState = GlobVars.newInstance().gPlayService.getPlayState();
        }
        // Only the row whose code equals the playing code reacts to states 2 and 3. State 2 shows
        // the playing icon, and state 3 hides the icon and shows the buffering bar; every other
        // case shows the icon without the bar.
        if (playState == 2 && spotCode.equals(playCodeStr)) {
            helper.setImageResource(R.id.iv_paly, R.mipmap.spot_isplaying_icon);
            helper.setVisible(R.id.pbar_buffering, false);
            helper.setVisible(R.id.iv_paly, true);
        } else if (playState == 3 && spotCode.equals(playCodeStr)) {
            helper.setVisible(R.id.iv_paly, false);
            helper.setVisible(R.id.pbar_buffering, true);
        } else {
            helper.setVisible(R.id.pbar_buffering, false);
            helper.setVisible(R.id.iv_paly, true);
        }
        helper.setText(R.id.tv_name, item.getName());
        // Spots already in the played list get grey 0xFF999999 text, and all others get black.
        if (hasPlayedList) {
            helper.setTextColor(R.id.tv_name, 0xFF999999);
        } else {
            helper.setTextColor(R.id.tv_name, 0xFF000000);
        }

        helper.setVisible(R.id.view_meng, false);
        // This runs after the block above, so it sets the icon that remains. The current spot in
        // state 1 gets the playing icon and a raised card; every other case gets icon_play and
        // zero elevation.
        if (spotCode.equals(playCodeStr)&&playState==1) {
            helper.setImageResource(R.id.iv_paly, R.mipmap.spot_isplaying_icon);
            cv_cardView.setCardElevation(RxImageTool.a(4.0F));

        } else {
            helper.setImageResource(R.id.iv_paly, R.mipmap.icon_play);
            cv_cardView.setCardElevation(0);

        }
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.my_image_view), item.getCoverThumb());
    }

}
