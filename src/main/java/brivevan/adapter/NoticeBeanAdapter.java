/*
 * Binds each system-notice DataBean to one item_sys_notice row. convert hands every item to
 * renderNotice, which sets the title and a date built from createTime. It also registers a click
 * on the ll_notice container, so taps reach the adapter's child-click listener.
 */
package brivevan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.TimeUtil;

import java.util.List;

import brivevan.model.NoticeBean;

/*
Title:         系统通知
Description:   系统通知适配器类
 */

public class NoticeBeanAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {


    public NoticeBeanAdapter(List<NoticeBean.DataBean> data) {
        super(R.layout.item_sys_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean.DataBean item) {
        renderNotice(holder, item);
    }

    protected void renderNotice(BaseViewHolder holder, NoticeBean.DataBean t) {

        holder.addOnClickListener(R.id.ll_notice);
        holder.setText(R.id.tv_title, t.title);
        // Appending an empty string turns the int createTime into the String argument that
        // formatLongDateSec is called with.
        holder.setText(R.id.tv_date, TimeUtil.formatLongDateSec(t.createTime + ""));
    }
}
