/*
 * Binds each official trip to its row in BaseQuickAdapter's convert: the city cover is loaded into
 * the image, the title is set, the days show as the number followed by the localized day word, and
 * the spot count is formatted into the scenic-spot string.
 */
package trip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.util.List;

/**
 * Official recommended trips: cover, title, days and spot count; tapping a row (ll_root) loads
 * the route.
 */
public class OfficialTripAdapter extends BaseQuickAdapter<TripListBean.DataBean, BaseViewHolder> {

    public OfficialTripAdapter(List<TripListBean.DataBean> data) {
        super(R.layout.item_official_trip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripListBean.DataBean item) {
        ImageLoader.getInstance().loadImage(item.getCityCover(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_days, item.getDays() + " " + mContext.getString(R.string.day));
        helper.setText(R.id.tv_spots, String.format(mContext.getString(R.string.number_of_scenic_spot), item.getSpots()));
        // Makes the row root a child click target, so the owner receives the tap through the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_root);
    }
}
