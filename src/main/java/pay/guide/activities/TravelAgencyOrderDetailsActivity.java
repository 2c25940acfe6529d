/*
 * Fills in the two hooks of AbsTravelAgencyOrderDetailsActivity: initView sets the title from
 * getTitile() and makes the toolbar's navigation icon finish the screen. initListener adds no
 * listeners.
 */
package pay.guide.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsTravelAgencyOrderDetailsActivity;

public class TravelAgencyOrderDetailsActivity extends AbsTravelAgencyOrderDetailsActivity {


    @Override
    public void initView() {
        viewHolderBuilder.setText(R.id.tv_title, getTitile());
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClick(view));
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
    }


}
