/*
 * Closes this screen when the toolbar's navigation button is tapped; initView adds no setup, and
 * initListener finds the toolbar through viewHolderBuilder to attach that handler.
 */
package audio.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import audio.abs.activities.AbsUserRecordFinishActivity;

import com.jallera.meldarix.R;

public class UserRecordFinishActivity extends AbsUserRecordFinishActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        ((Toolbar)viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }
}
