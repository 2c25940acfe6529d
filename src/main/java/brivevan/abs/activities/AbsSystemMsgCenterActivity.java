/*
 * Abstract base for the message center screen. It sets the layout, the toolbar title, a back
 * action and a tap target that opens the notice list. It offers three requests through the shared
 * presenter, each with its own anonymous callback: system info is passed to the subclass, the
 * notice count is shown as a badge, and message deletion is only logged. The activity also
 * implements TourView itself, routing any success it receives to the overridable onHttpResult
 * hook, which does nothing here.
 */
package brivevan.abs.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.logging.core.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.vondear.rxtools.ActivityUtils;

import brivevan.activities.NoticeListActivity;
import brivevan.model.NoticeCountBean;
import brivevan.model.SystemInfoBean;

public abstract class AbsSystemMsgCenterActivity extends BaseActivity implements TourView {
  @Override public int getLayoutId(){
    return R.layout.activity_msg_center;
  }

  @Override public void success(Object object){
    onHttpResult((HttpResultData)object);
  }

  @Override public void initListener(){
    viewHolderBuilder.setText(R.id.tv_title,getString(R.string.sys_center));
    final AbsSystemMsgCenterActivity activity = this;
    ((Toolbar) viewHolderBuilder.getView(R.id.toolbar))
        .setNavigationOnClickListener(view -> activity.onNavigationClicked(view));

    // Tapping the rl_notice_enter row starts NoticeListActivity.
    viewHolderBuilder
        .setOnClickListener(R.id.rl_notice_enter,view -> {activity.openNoticeList(view);});
  }

  private void onNavigationClicked(View view){
    finish();
  }

  private void openNoticeList(View view){
    ActivityUtils.startActivity(this,NoticeListActivity.class);
  }

  @Override public void error(String errMsg){

  }

  public void loadSystemInfo(){
    TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().create();
    cronPresenter.getSysInfoList(tourismBodyBuilder,new TourView(){
      @Override public void success(Object object){
        showSystemInfo((SystemInfoBean)object);
      }

      @Override public void error(String errMsg){

      }

      public void showSystemInfo(SystemInfoBean systemInfoBean){
        Logger.info("SystemInfoBean:%s",systemInfoBean.toString());
        // This call is qualified with the outer class because the anonymous view has its own
        // showSystemInfo, so an unqualified call would recurse.
        AbsSystemMsgCenterActivity.this.showSystemInfo(systemInfoBean);
      }
    });
  }

  public void loadNoticeCount(){
    TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().create();
    cronPresenter.getNoticeCount(tourismBodyBuilder,new TourView(){
      @Override public void success(Object object){
        showNoticeCount((NoticeCountBean)object);
      }

      @Override public void error(String errMsg){

      }

      public void showNoticeCount(NoticeCountBean noticeCountBean){
        Logger.info("Sys:%s",noticeCountBean.toString());
        // Zero or negative counts hide both badge views, and no number is written.
        if(noticeCountBean.data <= 0){
          viewHolderBuilder.setVisible(R.id.tv_notice_count,false);
          viewHolderBuilder.setVisible(R.id.tv_notice_count_2,false);
          return;
        }
        // Counts of 100 and up go into the second badge view, and counts from 1 to 99 go into the
        // first. For example, 7 shows in tv_notice_count and 120 in tv_notice_count_2. Each time,
        // the other badge is hidden.
        if(noticeCountBean.data > 99){
          viewHolderBuilder.setText(R.id.tv_notice_count_2,""+noticeCountBean.data);
          viewHolderBuilder.setVisible(R.id.tv_notice_count,false);
          viewHolderBuilder.setShown(R.id.tv_notice_count_2,true);
        }else{
          viewHolderBuilder.setText(R.id.tv_notice_count,""+noticeCountBean.data);
          viewHolderBuilder.setVisible(R.id.tv_notice_count_2,false);
          viewHolderBuilder.setShown(R.id.tv_notice_count,true);
        }
      }
    });
  }

  public void deleteMsg(String type){
    TourismBodyBuilder tourismBodyBuilder = TourismBodyBuilder.newBuilder().setType(type).create();
    cronPresenter.msgDel(tourismBodyBuilder,new TourView(){
      @Override public void success(Object object){
        onHttpResult((HttpResultData)object);
      }

      @Override public void error(String errMsg){

      }

      // This method shadows the outer onHttpResult, so delete results are only logged and never
      // reach the subclass hook.
      public void onHttpResult(HttpResultData resultData){
        Logger.info("msg del = %s",resultData);
      }
    });
  }

  /**
   * Empty hook that subclasses can override; it runs when the activity itself receives a success
   * as a TourView.
   */
  public void onHttpResult(HttpResultData resultData){

  }

  public abstract void showSystemInfo(SystemInfoBean systemInfoBean);
}
