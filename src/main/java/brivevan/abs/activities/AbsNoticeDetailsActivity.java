/*
 * Abstract base screen for one notice's details. It sets the layout, the toolbar title and the
 * back action. loadNoticeDetails reads a notice id from the launching intent, asks the shared
 * presenter for that notice, and writes its title, content and formatted date into the views.
 * Subclasses decide when to call loadNoticeDetails.
 */
package brivevan.abs.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.logging.core.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.utils.TimeUtil;

import brivevan.model.NoticeDetailsBean;

public abstract class AbsNoticeDetailsActivity extends BaseActivity {
  @Override public int getLayoutId(){
    return R.layout.activity_notice_details;
  }

  @Override public void initListener(){
    viewHolderBuilder.setText(R.id.tv_title,getString(R.string.sys_notice_details));
    final AbsNoticeDetailsActivity activity = this;
    ((Toolbar) viewHolderBuilder.getView(R.id.toolbar))
        .setNavigationOnClickListener(view -> activity.onNavigationClicked(view));
  }

  /**
   * Holds the launching intent's extras from the latest loadNoticeDetails call; it is null when
   * the intent carried none.
   */
  Bundle extras;

  private void onNavigationClicked(View view){
    finish();
  }

  public void loadNoticeDetails(){
    extras = getIntent().getExtras();
    // Without extras, no request is sent and the views keep whatever text the layout gives them.
    if(extras == null)return;
    // getLong returns 0 when the key is absent, so extras without the id still request notice "0".
    // The id is sent as a decimal string, e.g. 42 becomes "42".
    String id = ""+extras.getLong("extra_notice_id");
    TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().setId(id).create();
    cronPresenter.getNoticeDetails(tourismBodyBuilder,new TourView(){
      @Override public void success(Object object){
        showNoticeDetails((NoticeDetailsBean)object);
      }

      // Failures are ignored and the screen stays unchanged.
      @Override public void error(String errMsg){

      }

      public void showNoticeDetails(NoticeDetailsBean noticeDetailsBean){
        Logger.info("NoticeDetailsBean = %s",noticeDetailsBean);
        viewHolderBuilder.setText(R.id.tv_notice_title,noticeDetailsBean.data.title);
        viewHolderBuilder.setText(R.id.tv_content,noticeDetailsBean.data.content);
        // createTime is turned into a string before formatting, e.g. 1500 becomes "1500".
        viewHolderBuilder.setText(R.id.tv_date,
            TimeUtil.formatLongDateSec(noticeDetailsBean.data.createTime+""));
      }
    });
  }
}
