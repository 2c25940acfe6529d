/*
 * Binds official spot uploads to card rows with a name, star count, cover and a badge icon that
 * reflects audition and unlock status. The unlock state is shared by all rows. It is set in the
 * constructor and can be replaced with setUnlockState, which affects only rows bound afterwards.
 * convert is the base adapter's per-item hook and hands the work to bindItem.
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
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 景点官方列表适配器
 */
public class SpotOfficialAdapter extends BaseQuickAdapter<SpotListBean.DataBean.TouristSpotListBean.UploadListBean, BaseViewHolder> {
    private String tag = SpotClassFragmentAdapter.class.getSimpleName();
    /**
     * Compared against "1"; null, empty or any other value counts as locked.
     */
    private String unlockState;

    public SpotOfficialAdapter(List<SpotListBean.DataBean.TouristSpotListBean.UploadListBean> datas, String unlockState) {
        super(R.layout.item_fragment_spot_class, datas);
        setUnlockState(unlockState);
    }

    public void setUnlockState(String unlockState) {
        this.unlockState = unlockState;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpotListBean.DataBean.TouristSpotListBean.UploadListBean item) {
        bindItem(holder, item);
    }


    protected void bindItem(BaseViewHolder helper, SpotListBean.DataBean.TouristSpotListBean.UploadListBean item) {

        helper.addOnClickListener(R.id.ll_go_details);
        String spotCode = item.getCode() + "";

        LinearLayout ll_have_play = (LinearLayout) helper.getView(R.id.ll_card_root);
        // Forces software rendering for the card root on every bind.
        ll_have_play.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        boolean audition = item.isAudition();
        ImageView iv_paly = (ImageView) helper.getView(R.id.iv_paly);
        // Audition items always get the shiting icon whatever the unlock state. Other items get
        // jiesuo when the state is "1" and suoding otherwise.
        if (audition) {
            iv_paly.setImageResource(R.mipmap.shiting);
        } else {
            if (!TextUtils.isEmpty(unlockState) && unlockState.equals("1")) {
                iv_paly.setImageResource(R.mipmap.jiesuo);
            } else {
                iv_paly.setImageResource(R.mipmap.suoding);
            }
        }
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.my_image_view), item.getCoverThumb());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_icon_support_count, String.valueOf(item.getStarCount()));

        TextView textView = helper.getView(R.id.tv_icon_support_count);
        // Unlike the other lists, a null or empty flag also counts as "0" and shows
        // search_result_support.
        if ("0".equals(item.getStarFlag()) || TextUtils.isEmpty(item.getStarFlag())) {
            // 赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_result_support, 0, 0, 0);
        } else {
            // 取消赞
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_support_small, 0, 0, 0);
        }
    }

}
