/*
 * Binds each comment entry of a BaseQuickAdapter list to the item_comment layout. convert casts
 * the untyped item to CommentBean and passes it to bindComment. bindComment shows an avatar picked
 * at random from a fixed set of ten mipmap resources through Fresco, then fills in the author,
 * timestamp and content text. The avatar is picked again on every bind, so a recycled or re-bound
 * row can show a different picture.
 */
package com.jallera.meldarix.ui.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.logging.core.LogPrinter;

import meldarix.comment.CommentBean;

import java.util.List;

public class CommentsListAdapter extends BaseQuickAdapter
{
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (CommentBean) item);
    }

    public CommentsListAdapter(List data) {
        super(R.layout.item_comment, data);
    }

    int[] headImages = {R.mipmap.head1, R.mipmap.head2, R.mipmap.head3,
            R.mipmap.head4, R.mipmap.head5, R.mipmap.head6, R.mipmap.head7,
            R.mipmap.head8,R.mipmap.head9,R.mipmap.head10};
    protected void bindComment(final BaseViewHolder helper, final CommentBean comment){

        // Math.random() is in [0,1), so multiplying by 10 and truncating gives 0 to 9, one index
        // per entry of headImages; for example 0.73 gives 7, which is head8. An added entry would
        // never be picked unless the 10 changes too.
        int headIndex = (int) (Math.random() * 10);

        String headImagePath = "res:///" + headImages[headIndex];
        LogPrinter.log("UserCommentAdapter path = %s", headImagePath);

        ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) helper.getView(R.id.iv_spt), headImagePath);

        //设置评作者
        helper.setText(R.id.tv_count,comment.getUser());
        //评论时间
        helper.setText(R.id.tv_time,comment.getTimestamp());

        //评论内容
        helper.setText(R.id.tv_content,comment.getContent());

    }

}
