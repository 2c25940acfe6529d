/*
 * Abstract base screen for the notice list. It sets the layout and toolbar title and closes when
 * navigation is tapped. loadNoticeList sends a request with an empty body through the shared
 * presenter, logs the result, and hands it to the subclass's showNoticeList.
 */
package brivevan.abs.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.logging.core.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;

import brivevan.model.NoticeBean;

public abstract class AbsNoticeListActivity extends BaseActivity {
  @Override public int getLayoutId(){
    return R.layout.activity_notice_list;
  }

  @Override public void initListener(){
    viewHolderBuilder.setText(R.id.tv_title,getString(R.string.sys_notice));
    final AbsNoticeListActivity activity = this;
    ((Toolbar) viewHolderBuilder.getView(R.id.toolbar))
        .setNavigationOnClickListener(view -> activity.onNavigationClicked(view));
  }

  private void onNavigationClicked(View view){
    finish();
  }

  public void loadNoticeList(){
    TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().create();
    cronPresenter.getNoticeList(tourismBodyBuilder,new TourView(){
      @Override public void success(Object object){
        showNoticeList((NoticeBean)object);
      }

      @Override public void error(String errMsg){

      }

      public void showNoticeList(NoticeBean noticeBean){
        Logger.info("NoticeBean = %s",noticeBean);
        // This call is qualified with the outer class because the anonymous view declares a method
        // of the same name, so an unqualified call would recurse into itself.
        AbsNoticeListActivity.this.showNoticeList(noticeBean);
      }
    });
  }

  public abstract void showNoticeList(NoticeBean noticeBean);

}
