package audio.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TourPointBean;

import java.util.List;

/**
 * Points of a spot not yet uploaded by the guide; tapping a row (ll_root) opens it for editing.
 */
public class UserSpotsUnUploadDetailAdapter extends BaseQuickAdapter<TourPointBean.DataBean.NoUploadListBean, BaseViewHolder> {

    public UserSpotsUnUploadDetailAdapter(List<TourPointBean.DataBean.NoUploadListBean> data) {
        super(R.layout.item_user_spots_upload_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourPointBean.DataBean.NoUploadListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.ll_root);
    }
}
