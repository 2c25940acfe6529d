/*
 * Paging counters of a list response: the current page number, the total item count and the total
 * page count, all printed by toString.
 */
package meldarix.comment;

public class PageInfo {

    public int currentPage;
    public int totalCount;
    public int totalPage;

    @Override
    public String toString() {
        return "PageInfo{" +
                "currentPage=" + currentPage +
                ", totalCount=" + totalCount +
                ", totalPage=" + totalPage +
                '}';
    }
}
