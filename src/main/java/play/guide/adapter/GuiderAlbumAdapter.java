/*
 * Shows a list of image path strings as album cards, one image per card. Taps on a card reach the
 * adapter's child-click listener, and every list item must be a String.
 */
package play.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GuiderAlbumAdapter extends BaseQuickAdapter{


    public GuiderAlbumAdapter(List data) {
        super(R.layout.item_guide_album,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindAlbum(baseViewHolder, (String) o);
    }

    protected void bindAlbum(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.cv_cardView);
        // The item string goes unchanged to the image loader as the image source.
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.sdv_img), item);
    }

}
