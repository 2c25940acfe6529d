/*
 * Draws each point card in a spot's point list from SpotListBean point data. convert hands every
 * item to convertPoint. It reads the global play service and the local played history, then picks
 * the play or lock icon from the playFlag and unlockFlag set by the caller. Those two flags, and
 * the play service state, are read again on every bind, so callers change the icons by setting the
 * flags and refreshing the adapter.
 */
package com.jallera.meldarix.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import java.util.List;

public class SpotClassFragmentAdapter extends BaseQuickAdapter<SpotListBean.DataBean.PointsBean,BaseViewHolder> {

    private String TAG =SpotClassFragmentAdapter.class.getSimpleName();

    public SpotClassFragmentAdapter(List data) {
        super(R.layout.item_fragment_spot_class, data);


    }

    private String playFlag;
    private String unlockFlag;
    /**
     * Public and writable, but this adapter neither reads nor writes it.
     */
    public boolean auditionMode = false;
    public void setPlayFlag(String playFlag) {
        this.playFlag = playFlag;
    }

    public void setUnlockFlag(String unlockFlag) {
        this.unlockFlag = unlockFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotListBean.DataBean.PointsBean item) {
        convertPoint(helper,item);
    }

    protected void convertPoint(BaseViewHolder helper, SpotListBean.DataBean.PointsBean item) {
        // Taps on ll_go_details reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_go_details);
        String code = item.getCode() + "";
        LinearLayout card_root_layout = helper.getView(R.id.ll_card_root);
        // The card root is drawn with a software layer on every bind.
        card_root_layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);



        // The item's own play state is used only when no play service exists; otherwise the
        // service's state replaces it. Either way, it is used for logging only.
        int playState = item.getPlayState();
        String currentCode = "";
        // Codes are compared as strings, so a numeric code of 12 is looked up as "12".
        boolean played = DBUtils.hasPlayedList(code);
        if (GlobVars.newInstance().gPlayService != null) {
            MusicPlayBean currentPlay = GlobVars.newInstance().gPlayService.getCurrentMusic();
            if (currentPlay != null) {
                currentCode = currentPlay.getCode() + "";
            }
            playState = GlobVars.newInstance().gPlayService.getPlayState();
        }
        helper.setText(R.id.tv_icon_support_count, item.getStarCount() + "");
        TextView starCountView = (TextView) helper.getView(R.id.tv_icon_support_count);
        com.orhanobut.logger.Logger.d("PlayService playstate ==> %s, code ==> %s , playCode ==> %s ",
                playState, code, currentCode);
        com.orhanobut.logger.Logger.d("adapter startFlag = %s,startCount = %s",item.getStarFlag(),item.getStarCount());

        // A star flag of exactly "0" gets search_result_support; any other value, including null,
        // gets icon_support_small.
        if ("0".equals(item.getStarFlag())) {
            starCountView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
        } else {
            starCountView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);
        }

        // With no playFlag, the icon shows only for a spot_type above 0; otherwise setGone with
        // false removes it from the layout.
        if (TextUtils.isEmpty(playFlag)) {
            if (item.getSpot_type() > 0) {
                helper.setVisible(R.id.iv_paly, true);
            } else {
                helper.setGone(R.id.iv_paly, false);
            }
        } else {
            ImageView imagePaly = (ImageView) helper.getView(R.id.iv_paly);
            imagePaly.setVisibility(View.VISIBLE);
            // Checked in order: playFlag "1" shows play, then unlockFlag "1" shows unlock, and
            // otherwise the point shows an audition icon or a lock icon depending on isAudition.
            if (playFlag.equals("1")) {
                // 播放状态 播放图标
                imagePaly.setImageResource(R.mipmap.icon_play);
            } else if (!TextUtils.isEmpty(unlockFlag) && unlockFlag.equals("1")) {
                // 可解锁 解锁
                imagePaly.setImageResource(R.mipmap.jiesuo);
            } else {
                // 锁定 锁定图标
                if (item.isAudition()) {
                    imagePaly.setImageResource(R.mipmap.shiting);
                } else {
                    imagePaly.setImageResource(R.mipmap.suoding);
                }
            }
        }
        helper.setText(R.id.tv_name, item.getName());
        // Points already in the played history get the lighter grey text; all others get opaque
        // black. Both branches set a colour, so a recycled row never keeps the wrong one.
        if (played){
            helper.setTextColor(R.id.tv_name, 0xff999999);
        }else {
            helper.setTextColor(R.id.tv_name, 0xff000000);
        }

        ImageLoader.getInstance().frescoImageDisplay(helper.<SimpleDraweeView>getView(R.id.my_image_view),
                item.getCoverThumb());
    }

}
