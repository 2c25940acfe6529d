/*
 * Binds each selectable spot to a row: the thumbnail cover, the name, the point count formatted
 * into the scenic-spot string, and a check image chosen from the item's check flag.
 */
package trip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.util.ArrayList;

/**
 * Spots to pick for a custom trip: cover, name, point count and a check icon; tapping a row
 * (ll_root) toggles the check.
 */
public class TripCustomRouteAdapterNew extends BaseQuickAdapter<CityClassBean.DataBean.SpotsBean, BaseViewHolder> {

    public TripCustomRouteAdapterNew(ArrayList<CityClassBean.DataBean.SpotsBean> data) {
        super(R.layout.item_trip_custom_route, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityClassBean.DataBean.SpotsBean item) {
        ImageLoader.getInstance().loadImage(item.getCoverThumb(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, String.format(mContext.getString(R.string.number_of_scenic_spot), item.getCount()));
        // The icon follows the item's isCheck state on every bind, so a toggle has to flip that
        // flag and have the adapter redraw the row.
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.select_p : R.mipmap.xuanze_p);
        // The root is a child click target, reported through the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_root);
    }
}
