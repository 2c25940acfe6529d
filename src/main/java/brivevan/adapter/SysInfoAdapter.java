/*
 * Renders system-message rows into item_sys_center, choosing an icon, a tip text and a status line
 * from each item's type and status codes. convert delegates to renderSysInfo, where type "0", "1"
 * and "2" select the download, pay and order variants. Within each variant, status "0" shows the
 * fail text in the text_thrid colour, and any other status shows the success text in the bg_layout
 * colour. Taps on the content and right views are routed to the adapter's child-click listener.
 */
package brivevan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import brivevan.model.SystemInfoBean;

/*
Title:         系统消息
Description:   系统消息适配器类
 */

public class SysInfoAdapter extends BaseQuickAdapter<SystemInfoBean.DataBean, BaseViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with the same list reference the
     * caller passed to super.
     */
    private List<SystemInfoBean.DataBean> items = new ArrayList<>();
    private SwipeLayout.ItemActionListener swipeListener;


    public SysInfoAdapter(List<SystemInfoBean.DataBean> data) {
        super(R.layout.item_sys_center, data);
        this.items = data;
    }

    public void setSwipeListener(SwipeLayout.ItemActionListener listener) {
        this.swipeListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder holder, SystemInfoBean.DataBean item) {
        renderSysInfo(holder, item);
    }

    protected void renderSysInfo(BaseViewHolder holder, SystemInfoBean.DataBean t) {

        // Registering both the content and right views lets one child-click handler tell the two
        // apart by view id.
        holder.addOnClickListener(R.id.content);
        holder.addOnClickListener(com.jallera.meldarix.R.id.right);
        // Codes are compared with the constant first, so a null or unknown type matches no branch
        // and the row gets only its route name.
        if ("0".equals(t.type)) {
            holder.setText(R.id.tv_tips, R.string.sys_download_tips);

            holder.setImageResource(R.id.tv_sys_type, R.mipmap.sys_download);
            // Only "0" counts as failure; any other status, including null, falls to the success
            // branch.
            if ("0".equals(t.status)) {
                // The colour is resolved from the application's resources rather than from the
                // holder's context.
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.text_thrid));
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_download_fail));
            } else {
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_download_success));
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.bg_layout));
            }
        } else if ("1".equals(t.type)) {
            holder.setText(R.id.tv_tips, R.string.sys_pay_tips);

            holder.setImageResource(R.id.tv_sys_type, R.mipmap.sys_pay);

            if ("0".equals(t.status)) {
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.text_thrid));
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_pay_fail));
            } else {
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_pay_success));
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.bg_layout));
            }
        } else if ("2".equals(t.type)) {
            holder.setImageResource(R.id.tv_sys_type, R.mipmap.sys_guide);
            holder.setText(R.id.tv_tips, R.string.sys_order_tips);
            if ("0".equals(t.status)) {
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.text_thrid));
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_order_fail));
            } else {
                holder.setText(R.id.tv_status, App.getStringById(R.string.sys_order_success));
                holder.setTextColor(R.id.tv_status, App.getAppResources().getColor(R.color.bg_layout));
            }
        }
        // Set for every row, whatever its type.
        holder.setText(R.id.tv_route_name, t.routeName);

    }

}
