/*
 * Binds each car-type entry of a list to one row of a car picker. The adapter library calls
 * convert for every visible row, and convert casts the item and passes it to bindCar, which fills
 * in the price, type, capacity and brand, a selected marker and up to two photos. Every item in
 * the list given to the constructor must be a CarTypeBean.DataBean, or the cast throws when its
 * row is bound.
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

import pay.guide.model.CarTypeBean;

public class CarChooseAdapter extends BaseQuickAdapter{


    public CarChooseAdapter(List data) {
        super(R.layout.item_play_car_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindCar(baseViewHolder, (CarTypeBean.DataBean) o);
    }

    protected void bindCar(BaseViewHolder helper, CarTypeBean.DataBean bean){
        // Registers the row root as a child click target, so taps on it reach the adapter's
        // child-click listener rather than the item listener.
        helper.addOnClickListener(R.id.rl_root);
        // The price is formatted with the price and the localized day word, then parsed as HTML
        // with SizeLabel(30) as the tag handler and no image getter.
        helper.setText(R.id.tv_unit, Html.fromHtml(String.format(App.getStringById(R.string.txt_price_show), String.valueOf(bean.price), App.getStringById(R.string.day)), null, new SizeLabel(30)));
        helper.setText(R.id.tv_car_type, bean.type);
        helper.setText(R.id.tv_car_compacity, String.format(App.getStringById(R.string.tv_car_compacity), bean.people, bean.baggage));
        helper.setText(R.id.tv_car_info, String.format(App.getStringById(R.string.tv_car_type), bean.tardemark));
        // Any negative selectedStatus shows the unselected icon; zero and above show the selected
        // one.
        if(bean.selectedStatus < 0){
            helper.setImageResource(R.id.iv_selected, R.mipmap.play_guide_car_unselected);
        }else {
            helper.setImageResource(R.id.iv_selected, R.mipmap.play_guide_car_selected);
        }
        // A null or empty path list hides both photo slots, one path fills the first slot and
        // hides the second, and two or more fill both slots from the first two paths and ignore
        // the rest. Each branch sets visibility again because a recycled row may still carry the
        // previous item's state.
        if(bean.imagePath != null && bean.imagePath.size() > 0){
            helper.setVisible(R.id.iv_car_spot, true);
            helper.setVisible(R.id.iv_car_spot_2, true);
            if(bean.imagePath.size() >= 2){
                ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.iv_car_spot), bean.imagePath.get(0));
                ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.iv_car_spot_2), bean.imagePath.get(1));
            }else {
                ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) helper.getView(R.id.iv_car_spot), bean.imagePath.get(0));
                helper.setVisible(R.id.iv_car_spot_2, false);
            }
        }else {
            helper.setVisible(R.id.iv_car_spot, false);
            helper.setVisible(R.id.iv_car_spot_2, false);
        }
    }

}
