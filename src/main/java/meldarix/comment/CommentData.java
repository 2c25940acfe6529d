/*
 * One page of comments: the paging counters plus the comment list, both printed by toString.
 */
package meldarix.comment;

import java.util.List;

public class CommentData {

    public PageInfo pageInfo;
    public List<CommentBean> comments;

    @Override
    public String toString() {
        return "CommentData{" +
                "pageInfo=" + pageInfo +
                ", comments=" + comments +
                '}';
    }
}
