// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): IndexableAdapter, the adapter that makes title and entry rows for an IndexableLayout.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Transliterates each entry's index field with ICU's Han-Latin transliterator, stores the result
 * and buckets it by first letter A–Z, or '#' last. It sorts by bucket, and also by full text when
 * the compare mode is non-zero. A title row is then placed before each bucket. Unlike the library,
 * which sorts off the main thread, this stub sorts on the calling thread and calls back before
 * returning.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private static Transliterator toLatin;

    final List<EntityWrapper<T>> rows = new ArrayList<>();
    OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sorts the entries by the first letter of their index field, with a title row before each letter. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> entries = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String pinyin = toPinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                entries.add(new EntityWrapper<>(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", entity, i));
            }
        }
        boolean allLetters = layout != null && layout.compareMode != 0;
        Collections.sort(entries, (x, y) -> {
            int byIndex = indexOrder(x.index) - indexOrder(y.index);
            return byIndex != 0 || !allLetters ? byIndex
                    : toPinyin(x.data.getFieldIndexBy()).compareToIgnoreCase(toPinyin(y.data.getFieldIndexBy()));
        });
        rows.clear();
        for (EntityWrapper<T> entry : entries) {
            if (rows.isEmpty() || !rows.get(rows.size() - 1).index.equals(entry.index)) {
                rows.add(new EntityWrapper<T>(entry.index, null, -1));
            }
            rows.add(entry);
        }
        if (layout != null) {
            layout.onDataChanged();
        }
        if (callback != null) {
            callback.onFinished(entries);
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    private static int indexOrder(String index) {
        return "#".equals(index) ? Character.MAX_VALUE : index.charAt(0);
    }

    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin.transliterate(text).trim();
    }
}
