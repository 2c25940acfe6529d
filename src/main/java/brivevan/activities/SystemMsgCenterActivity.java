/*
 * Shows system messages in a list and opens the screen each message points to. initData attaches a
 * SysInfoAdapter over the messages list and requests the notice count and the messages;
 * showSystemInfo appends what arrives. Tapping an item's content opens the download list for type
 * "0" or an order list for type "1". Tapping its right view removes the item and calls deleteMsg.
 * onResume asks for the notice count again each time the screen comes to the foreground.
 */
package brivevan.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.vondear.rxtools.RxActivityTool;

import meldarix.user.ModelUserInfo;

import java.util.ArrayList;
import java.util.List;

import brivevan.abs.activities.AbsSystemMsgCenterActivity;
import brivevan.adapter.SysInfoAdapter;
import brivevan.model.SystemInfoBean;

import pay.guide.activities.OrderListOfGuiderActivity;
import pay.guide.activities.OrderListOfTouristActivity;

public class SystemMsgCenterActivity extends AbsSystemMsgCenterActivity
{
    RecyclerView recyclerView;

    SysInfoAdapter adapter;

    List<SystemInfoBean.DataBean> messages = new ArrayList<SystemInfoBean.DataBean>();

    @Override
    public void initView()
    {
        recyclerView = viewHolderBuilder.getView(R.id.recycle);
    }

    @Override
    public void showSystemInfo(SystemInfoBean bean)
    {
        messages.addAll(bean.data);
        // Passes the same list the adapter was built with, after appending to it, so the adapter
        // redraws with the combined data.
        adapter.setNewData(messages);
    }


    @Override
    protected void onResume()
    {
        loadNoticeCount();
        super.onResume();
    }

    @Override
    public void initData()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(SystemMsgCenterActivity.this));
        adapter = new SysInfoAdapter(messages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, i) -> onChildClick(adapter, view, i));

        loadNoticeCount();
        loadSystemInfo();
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int i)
    {
        // The two id checks are independent: a tap on any other child does nothing, and content
        // taps with a type other than "0" or "1" are ignored.
        if (view.getId() == R.id.content)
        {
            SystemInfoBean.DataBean bean = messages.get(i);
            if ("0".equals(bean.type))
            {
                //跳转到下载中心
                RxActivityTool.skipActivity(SystemMsgCenterActivity.this, DownListActivity.class);
            }
            else if ("1".equals(bean.type))
            {
                openOrderList();
            }
        }
        if (view.getId() == R.id.right)
        {
            // The message's type, not an id, is what goes to deleteMsg; it is read before
            // remove(i) because removal shifts later items down. A null entry sends "".
            String id = messages.get(i) != null ? messages.get(i).type : "";
            messages.remove(i);
            adapter.notifyDataSetChanged();
            deleteMsg(id);
        }
    }

    public void openOrderList()
    {
        // Does nothing when the user is not logged in. Otherwise it asks the presenter for user
        // info with a default request body, and opens the guide order list when the tour status is
        // "1" and the tourist list for any other status. Null data or an error opens nothing.
        if (isLogin())
        {
            final TourismBodyBuilder builder = new TourismBodyBuilder.Builder().create();
            cronPresenter.userInfo(builder, new APPView.USER_INFO()
            {
                @Override
                public void showUserInfo(ModelUserInfo me)
                {
                    if (me.getData() != null)
                    {
                        if ("1".equals(me.getData().getTourStatus()))
                        {
                            RxActivityTool.skipActivity(SystemMsgCenterActivity.this, OrderListOfGuiderActivity.class);
                        }
                        else
                        {
                            RxActivityTool.skipActivity(SystemMsgCenterActivity.this, OrderListOfTouristActivity.class);
                        }
                    }
                }

                @Override
                public void error(ErrorModel errorModel)
                {

                }

            });
        }
    }

}
