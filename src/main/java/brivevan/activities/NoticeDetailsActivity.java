/*
 * Notice details screen whose only setup is calling loadNoticeDetails from initData.
 */
package brivevan.activities;

import brivevan.abs.activities.AbsNoticeDetailsActivity;

public class NoticeDetailsActivity extends AbsNoticeDetailsActivity
{
    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {
        loadNoticeDetails();
    }
}
