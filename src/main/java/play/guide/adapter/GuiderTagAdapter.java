/*
 * Shows each String in the list as a plain tag label in the guider details tag layout; a
 * non-String item fails the cast in convert.
 */
package play.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;

import java.util.List;

public class GuiderTagAdapter extends BaseQuickAdapter{


    public GuiderTagAdapter(List data) {
        super(R.layout.item_guider_details_tag,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTag(baseViewHolder, (String) o);
    }

    protected void bindTag(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag,item);
    }

}
