/*
 * Binds each TripAddressBean.DataBean to an item_trip_address_list row, showing its setOffName and
 * registering item_root as a child-click target so that taps reach the adapter's item-child click
 * listener.
 */
package meldarix.route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;

import java.util.List;

public class TripAddressAdapter extends BaseQuickAdapter<TripAddressBean.DataBean, BaseViewHolder> {
   public TripAddressAdapter(List<TripAddressBean.DataBean> data) {
      super(R.layout.item_trip_address_list, data);
   }

   @Override protected void convert(BaseViewHolder helper, TripAddressBean.DataBean item) {
      helper.setText(R.id.tv_address_result,item.getSetOffName());
      helper.addOnClickListener(R.id.item_root);
   }
}
