/*
 * Binds guide entries to rows of a guide picker, filling in the name, the introduction, a price
 * per day and one photo. convert casts each item to GuiderListBean.DataBean.TouristListBean, so
 * the list must hold only that type.
 */
package play.guide.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.utils.SizeLabel;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pay.guide.model.GuiderListBean;

public class GuideChooseAdapter extends BaseQuickAdapter{


    public GuideChooseAdapter(List data) {
        super(R.layout.item_play_guider_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindGuide(baseViewHolder, (GuiderListBean.DataBean.TouristListBean) o);
    }

    protected void bindGuide(BaseViewHolder helper, GuiderListBean.DataBean.TouristListBean bean){
        // Only taps on the photo, not the whole row, reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.sdv_img);
        ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.sdv_img), bean.album);
        helper.setText(R.id.tv_name, bean.name);
        helper.setText(R.id.tv_lang_level, bean.introduction);
        // Same HTML price format as the car picker, but with SizeLabel(60) as the tag handler.
        helper.setText(R.id.tv_unit, Html.fromHtml(String.format(App.getStringById(R.string.txt_price_show), String.valueOf(bean.price), App.getStringById(R.string.day)), null, new SizeLabel(60)));
        // When imagePath has an entry, its first path replaces the album image just loaded into
        // the same view; otherwise the album image stays.
        if(bean.imagePath != null && bean.imagePath.size() > 0){
            ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.sdv_img), bean.imagePath.get(0));
        }
    }

}
