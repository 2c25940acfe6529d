/*
 * Base screen for the contact page. It uses the activity_map_house_contact layout and makes the
 * toolbar's navigation button close the activity, while subclasses supply the view and data setup.
 */
package meldarix.map;

import android.support.v7.widget.Toolbar;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsHouseContactActivity extends BaseActivity {


    Toolbar toolbar;
    @Override
    public void initListener() {
        toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_house_contact;
    }
}
