/*
 * Shows each String in the list as a star-level option in the hotel star-level layout; convert
 * casts every item to String, so other types throw.
 */
package play.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;

import java.util.List;

public class HotelStarLevelChooseAdapter extends BaseQuickAdapter{


    public HotelStarLevelChooseAdapter(List data) {
        super(R.layout.item_play_hotel_star_level_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindStarLevel(baseViewHolder, (String) o);
    }


    protected void bindStarLevel(BaseViewHolder helper,String item) {
        helper.setText(R.id.tv_tag,item);
    }

}
