/*
 * Shows the name of each uploaded point in the same row layout as the not-uploaded list, but
 * registers no child click on ll_root.
 */
package audio.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TourPointBean;

import java.util.List;

/**
 * Points of a spot the guide has already uploaded.
 */
public class UserSpotsUploadDetailAdapter extends BaseQuickAdapter<TourPointBean.DataBean.UploadListBean, BaseViewHolder> {

    public UserSpotsUploadDetailAdapter(List<TourPointBean.DataBean.UploadListBean> data) {
        super(R.layout.item_user_spots_upload_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourPointBean.DataBean.UploadListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
