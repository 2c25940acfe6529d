/*
 * Binds each spot of a city to one item_audio_guide row in convert, which the adapter library
 * calls for each row as it comes into view. A tap on ll_root goes to whatever item-child click
 * listener is set on the adapter.
 */
package audio.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;

import java.util.List;

/**
 * The audio-guided spots of a city: cover, name and point count; tapping a row (ll_root) opens
 * the spot.
 */
public class AudioGuideAdapter extends BaseQuickAdapter<CityClassBean.DataBean.SpotsBean, BaseViewHolder> {

    public AudioGuideAdapter(List<CityClassBean.DataBean.SpotsBean> data) {
        super(R.layout.item_audio_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityClassBean.DataBean.SpotsBean item) {
        // The cover thumbnail URL goes through the app's shared ImageLoader into iv_cover.
        ImageLoader.getInstance().loadImage(item.getCoverThumb(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getName());
        // getCount fills the format placeholder of the localised number_of_scenic_spot string.
        helper.setText(R.id.tv_count, String.format(mContext.getString(R.string.number_of_scenic_spot), item.getCount()));
        helper.addOnClickListener(R.id.ll_root);
    }
}
