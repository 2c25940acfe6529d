/*
 * Loads one tourist order by the number passed in the intent and fills the detail views. The
 * response is stored in orderDetails before any text is set, so subclass code can read it once the
 * load has succeeded. Fields are written into localized format strings: contacts, city, creation
 * time, order number, the begin and end times, and the car. On error the text views keep their
 * layout defaults.
 */
package pay.guide.abs.activities;

import android.os.Bundle;
import android.text.Html;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.logger.core.Logger;

import pay.guide.model.TouristOrderDetailsBean;

/**
 * 订单详情
 */
public abstract class AbsOrderDetailsActivity extends BaseActivity {

    /**
     * Null until the details response arrives.
     */
    public TouristOrderDetailsBean orderDetails;

    @Override
    public void initData()
    {
        Bundle extras = getIntent().getExtras();
        // The launching intent has to carry extras with the order number.
        String orderNumber = extras.getString("order_number");
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setOrderNumber(orderNumber).create();
        cronPresenter.touristOrderDetails(tourismBodyBuilder, new APPView.TourGuider() {
            @Override
            public void success(Object o)
            {
                onOrderDetailsLoaded((TouristOrderDetailsBean) o);
            }

            public void onOrderDetailsLoaded(TouristOrderDetailsBean touristOrderDetailsBean)
            {
                Logger.debug("touristOrderDetailsBean = %s ", touristOrderDetailsBean);
                // Stored before the views are filled, so the whole response stays available to
                // subclasses.
                orderDetails = touristOrderDetailsBean;
                // Concatenating the parsed HTML with a string calls toString, so only the plain
                // text of the label is kept, followed by a full-width colon.
                viewHolderBuilder.setText(R.id.tv_contact_people, Html.fromHtml(getString(R.string.txt_contact_people_)) + "：" + touristOrderDetailsBean.data.contact);
                viewHolderBuilder.setText(R.id.tv_contact_telephone, Html.fromHtml(getString(R.string.txt_contact_telephone_)) + "：" + touristOrderDetailsBean.data.mobile);
                viewHolderBuilder.setText(R.id.tv_address, String.format(getString(R.string.txt_location), touristOrderDetailsBean.data.cityName));
                // createTime is turned into a string before formatting, while the begin and end
                // times are passed to formatLongDateSec as they are.
                String orderTime = TimeUtil.formatLongDateMinSec("" + touristOrderDetailsBean.data.createTime);
                viewHolderBuilder.setText(R.id.txt_order_time, String.format(getString(R.string.txt_order_time), orderTime));
                viewHolderBuilder.setText(R.id.tv_order_no, String
                        .format(getString(R.string.txt_order_no), touristOrderDetailsBean.data.orderNum));
                // txt_bj_time takes two arguments: the formatted begin time, then the end time.
                String order_bj_time = String
                        .format(getString(R.string.txt_bj_time), TimeUtil.formatLongDateSec(touristOrderDetailsBean.data.beginTime),
                                TimeUtil.formatLongDateSec(touristOrderDetailsBean.data.endTime));
                viewHolderBuilder.setText(R.id.tv_bj_time, order_bj_time);
                viewHolderBuilder.setText(R.id.tv_guide,
                        String.format(getString(R.string.txt_guider), share.StringUtil.valueOf(touristOrderDetailsBean.data.cityName)));
                // The brand and the car type are joined with a single space into one argument.
                viewHolderBuilder.setText(R.id.tv_car_type, String
                        .format(getString(R.string.txt_car_type), share.StringUtil.valueOf(touristOrderDetailsBean.data.tardemark) + " " + share.StringUtil.valueOf(touristOrderDetailsBean.data.carType)));
            }

            @Override
            public void error(String msg)
            {
                // Errors are logged and shown; the text views keep their layout defaults.
                Logger.debug("touristOrderDetailsBean errorMsg = %s ", msg);
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_pay_guide_order_details;
    }

    public String getTitile()
    {
        return getString(R.string.title_order_details);
    }


}
