/*
 * Notice-count screen whose initView and initData are both empty; any behaviour comes from
 * AbsNoticeCountActivity.
 */
package brivevan.activities;

import brivevan.abs.activities.AbsNoticeCountActivity;

public class NoticeCountActivity extends AbsNoticeCountActivity
{

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {

    }
}
