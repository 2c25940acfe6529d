/*
 * Abstract base screen that supplies the notice-count layout, sets the toolbar title and closes
 * itself when the toolbar's navigation button is tapped; subclasses supply the remaining
 * BaseActivity hooks.
 */
package brivevan.abs.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public abstract class AbsNoticeCountActivity extends BaseActivity {
  @Override public int getLayoutId(){
    return R.layout.activity_notice_count;
  }

  @Override public void initListener(){
    viewHolderBuilder.setText(R.id.tv_title,getString(R.string.official_recommendation));
    final AbsNoticeCountActivity activity = this;
    ((Toolbar) viewHolderBuilder.getView(R.id.toolbar))
        .setNavigationOnClickListener(view -> activity.onNavigationClicked(view));
  }

  private void onNavigationClicked(View view){
    finish();
  }
}
