/*
 * Binds user orders to rows that show the name, the price, an order type label, a time line and a
 * payment status. convert casts each item to UserOrderBean.DataBean, and bindOrder picks labels
 * from the order type and status strings.
 */
package play.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.UserOrderBean;
import com.jallera.meldarix.utils.TimeUtil;

import java.util.List;

public class GuiderOrderAdapter extends BaseQuickAdapter{


    public GuiderOrderAdapter(List data) {
        super(R.layout.item_guide_order,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindOrder(baseViewHolder, (UserOrderBean.DataBean) o);
    }

    protected void bindOrder(BaseViewHolder helper, UserOrderBean.DataBean item){
        helper.addOnClickListener(R.id.rl_root);
        helper.setText(R.id.tv_city_name,item.getOrderName());
        helper.setText(R.id.tv_price, item.getPrice() + "");
        // Comparing from the literal keeps a null order type from throwing. Only "1" and "2" are
        // handled, and any other value leaves the type, time-label and time views untouched.
        if("1".equals(item.getOrderType())){
            helper.setText(R.id.tv_order_type, R.string.trip_zuji);
            helper.setText(R.id.tv_time_type, R.string.text_start_time);
            // Type "1" shows a range: begin and end times, each formatted by formatLongDateSec and
            // joined by the text_to string taken from the adapter's context.
            helper.setText(R.id.tv_time, TimeUtil.formatLongDateSec(item.getBeginTime())
                    + mContext.getResources().getString(R.string.text_to) + TimeUtil.formatLongDateSec(item.getEndTime()));
        }else if("2".equals(item.getOrderType())){
            helper.setText(R.id.tv_order_type, R.string.trip_meijing);
            helper.setText(R.id.tv_time_type, R.string.txt_create_time);
            // Type "2" shows only the creation time, formatted with formatLongDateMinSec.
            helper.setText(R.id.tv_time, TimeUtil.formatLongDateMinSec(item.getCreateTime()));
        }
        // Only status "0" counts as awaiting payment and is drawn in opaque ARGB 0xffff3366. Any
        // other value, null included, shows paid-complete in 0xffbbb9b9.
        if("0".equals(item.getStatus())){
            helper.setText(R.id.tv_status, App.getStringById(R.string.txt_awaiting_pay_2));
            helper.setTextColor(R.id.tv_status, 0xffff3366);
        }else {
            helper.setText(R.id.tv_status, App.getStringById(R.string.txt_pay_complete));
            helper.setTextColor(R.id.tv_status, 0xffbbb9b9);
        }
    }

}
