/*
 * Lists notices in a RecyclerView. initView finds the list, and initData attaches a
 * NoticeBeanAdapter over the notices list and calls loadNoticeList. showNoticeList receives the
 * results, appends them and refreshes the list. Tapping an item child opens NoticeDetailsActivity
 * with that notice's id. initData uses recyclerView, so initView must run first.
 */
package brivevan.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import brivevan.abs.activities.AbsNoticeListActivity;
import brivevan.adapter.NoticeBeanAdapter;
import brivevan.model.NoticeBean;

public class NoticeListActivity extends AbsNoticeListActivity
{
    RecyclerView recyclerView;

    NoticeBeanAdapter adapter;

    /**
     * The adapter is built over this same list, so appending here and then notifying is enough to
     * update the screen.
     */
    List<NoticeBean.DataBean> notices = new ArrayList<NoticeBean.DataBean>();

    @Override
    public void initView()
    {
        recyclerView = viewHolderBuilder.getView(R.id.recycle);
    }

    @Override
    public void initData()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeBeanAdapter(notices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, i) -> onChildClick(adapter, view, i));

        loadNoticeList();
    }


    private void onChildClick(BaseQuickAdapter adapter, View view, int i)
    {
        Bundle bundle = new Bundle();
        // Position i indexes notices directly, which holds because the adapter shows this same
        // list.
        bundle.putLong("extra_notice_id", notices.get(i).noticeId);
        RxActivityTool.skipActivity(NoticeListActivity.this, NoticeDetailsActivity.class, bundle);
    }

    @Override
    public void showNoticeList(NoticeBean beans)
    {
        // Each call appends, so items from earlier calls stay in the list.
        notices.addAll(beans.data);
        adapter.notifyDataSetChanged();
    }
}
