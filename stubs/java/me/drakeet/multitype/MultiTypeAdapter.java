// Stand-in for MultiType (me.drakeet.multitype): a RecyclerView adapter that picks the binder by the item's class.
package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a binder by the item's exact class, or else the first registered supertype. An
 * unregistered class throws IllegalStateException here, not MultiType's BinderNotFoundException.
 */
@SuppressWarnings("unchecked")
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        int i = classes.indexOf(clazz);
        if (i >= 0) {
            binders.set(i, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = items.get(position).getClass();
        int i = classes.indexOf(clazz);
        for (int j = 0; i < 0 && j < classes.size(); j++) {
            if (classes.get(j).isAssignableFrom(clazz)) {
                i = j;
            }
        }
        if (i < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + clazz.getName());
        }
        return i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
