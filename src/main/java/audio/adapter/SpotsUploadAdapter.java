package audio.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TourSpotBean;

import java.util.List;

/**
 * The spots of a city the guide can record for; tapping a row (ll_root) opens the spot's points.
 */
public class SpotsUploadAdapter extends BaseQuickAdapter<TourSpotBean.DataBean, BaseViewHolder> {

    public SpotsUploadAdapter(List<TourSpotBean.DataBean> data) {
        super(R.layout.item_spots_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourSpotBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getLclName());
        helper.addOnClickListener(R.id.ll_root);
    }
}
