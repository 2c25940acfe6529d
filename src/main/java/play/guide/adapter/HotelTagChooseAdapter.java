/*
 * Shows each String in the list as a hotel tag option in its own item layout; convert casts every
 * item to String, so other types throw.
 */
package play.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;

import java.util.List;

public class HotelTagChooseAdapter extends BaseQuickAdapter{


    public HotelTagChooseAdapter(List data) {
        super(R.layout.item_play_hotel_tag_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTag(baseViewHolder, (String) o);
    }


    protected void bindTag(BaseViewHolder helper,String item) {
        helper.setText(R.id.tv_tag,item);
    }

}
