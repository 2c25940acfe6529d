/*
 * Forwards each SortedList change callback to the RecyclerView.Adapter notify method of the same
 * kind, with the same positions, counts and payload. Subclasses still supply the comparison and
 * equality methods that SortedList.Callback leaves abstract.
 */
package android.support.v7.widget.b;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

public abstract class a_2<T2> extends SortedList.Callback<T2> {
    /**
     * Adapter that receives every notification; set once in the constructor.
     */
    final RecyclerView.Adapter a;

    public a_2(RecyclerView.Adapter adapter) {
        this.a = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        a.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        a.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        a.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        a.notifyItemRangeChanged(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        a.notifyItemRangeChanged(position, count, payload);
    }
}
