/*
 * Another subclass of AbsTravelAgencyOrderDetailsActivity with the same behaviour: the title comes
 * from getTitile(), the toolbar's navigation icon finishes the activity, and initListener
 * registers nothing.
 */
package pay.guide.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsTravelAgencyOrderDetailsActivity;

public class TravelOrderActivity extends AbsTravelAgencyOrderDetailsActivity {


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
