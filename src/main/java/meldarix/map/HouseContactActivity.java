/*
 * Contact-us screen. It sets the title and asks the presenter for the contact details of the
 * current city. On success it fills the phone, service hours and email into formatted resource
 * strings and loads the image into a drawee view.
 */
package meldarix.map;

import android.util.Log;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 描述： 联系我们
 */

public class HouseContactActivity extends AbsHouseContactActivity {

    @Override
    public void initView() {
        viewHolderBuilder
                .setText(R.id.tv_title, getString(R.string.contact_us));
    }

    @Override
    public void initData() {
        // The request body carries only the city code taken from GlobVars.
        TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder()
                .setCityCode(GlobVars.newInstance().getCityCode()).create();
        Log.e(TAG,bodyBuilder.toString());
        cronPresenter.contact(bodyBuilder, new TourView<ContactModel>() {
            @Override
            public void success(ContactModel o) {
                Log.e(TAG,o.toString());
                // o.data is read without a check, so success needs a response whose data object is
                // present.
                viewHolderBuilder.setText(R.id.company_telephone, String.format(getString(R.string.txt_office_phone), o.data.companyPhone));
                // The hours format takes two arguments in order, the working-day begin and then
                // the end.
                viewHolderBuilder.setText(R.id.hot_service, String.format(getString(R.string.txt_hot_service), o.data.workingDayBegin, o.data.workingDayEnd));
                viewHolderBuilder.setText(R.id.tv_email, String.format(getString(R.string.txt_email_house), o.data.email));
                // The weChatImg value is passed to the image loader as is, so an empty or null
                // value shows no image.
                ImageLoader.getInstance().frescoImageDisplay((SimpleDraweeView) viewHolderBuilder.getView(R.id.sdv_img), o.data.weChatImg);
            }

            @Override
            public void error(String msg) {

            }
        });
    }
}
