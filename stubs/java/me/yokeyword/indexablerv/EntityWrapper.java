// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): EntityWrapper, one row of the sorted list, a title or an entry.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    final String index;
    final T data;
    final int originalPosition;

    EntityWrapper(String index, T data, int originalPosition) {
        this.index = index;
        this.data = data;
        this.originalPosition = originalPosition;
    }
}
