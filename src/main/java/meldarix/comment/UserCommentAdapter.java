/*
 * Binds each comment to an item_comment row in a quick-adapter list. The user, timestamp and
 * content go into text views. The avatar is one of ten bundled head images, picked at random on
 * every bind. Because the pick happens on each call to convert, a row's avatar can change whenever
 * it is rebound, for example while scrolling.
 */
package meldarix.comment;

import com.b.a.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 描述： 用户评论列表适配器
 */

public class UserCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public UserCommentAdapter(List<CommentBean> data) {
        super(R.layout.item_comment, data);
    }

    /**
     * Ten avatar resource ids; the random index built in convert ranges over 0 to 9, matching this
     * length.
     */
    int[] headRandomArray = new int[]{
            R.mipmap.head1,
            R.mipmap.head2,
            R.mipmap.head3,
            R.mipmap.head4,
            R.mipmap.head5,
            R.mipmap.head6,
            R.mipmap.head7,
            R.mipmap.head8,
            R.mipmap.head9,
            R.mipmap.head10,
    };

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Math.random() returns a value in [0,1), so multiplying by ten and truncating gives 0 to
        // 9; for example, 0.73 becomes index 7.
        int rand = (int) (Math.random()*10);
        String path = "res:///" + headRandomArray[rand];
        Logger.b("UserCommentAdapter path = %s", path);
        ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) helper.getView(R.id.iv_spt), path);
        helper.setText(R.id.tv_count, item.getUser());
        helper.setText(R.id.tv_time, item.getTimestamp());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
