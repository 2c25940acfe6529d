// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): one row of the sorted list, a title or an entry.
package me.yokeyword.indexablerv;

public class b_2<T> {

    final String index;
    final T data;
    final int originalPosition;

    b_2(String index, T data, int originalPosition) {
        this.index = index;
        this.data = data;
        this.originalPosition = originalPosition;
    }
}
