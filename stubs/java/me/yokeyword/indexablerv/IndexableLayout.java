// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a list with letter titles and a letter bar to jump between them.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hosts a RecyclerView of the adapter's title and entry rows, plus a right-hand bar with one
 * tappable letter per title row. Tapping a letter scrolls to that title. After
 * setOverlayStyle_Center, the tap also shows the letter centred for 500 ms. Unlike the library,
 * the bar reacts only to taps, not to dragging along it, and title rows scroll away instead of
 * sticking at the top. Each onDataChanged rebuilds the bar and refreshes the rows.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private TextView centerOverlay;
    private IndexableAdapter<?> adapter;
    int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** Shows the touched letter of the letter bar in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (centerOverlay == null) {
            centerOverlay = new TextView(getContext());
            centerOverlay.setTextSize(36);
            centerOverlay.setTextColor(Color.WHITE);
            centerOverlay.setBackgroundColor(0x99000000);
            centerOverlay.setGravity(Gravity.CENTER);
            centerOverlay.setVisibility(GONE);
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            addView(centerOverlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return adapter.rows.get(position).data == null ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final EntityWrapper<T> row = adapter.rows.get(position);
                if (row.data == null) {
                    adapter.onBindTitleViewHolder(holder, row.index);
                    holder.itemView.setOnClickListener(null);
                } else {
                    adapter.onBindContentViewHolder(holder, row.data);
                    holder.itemView.setOnClickListener(v -> {
                        if (adapter.contentClickListener != null) {
                            adapter.contentClickListener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.data);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return adapter.rows.size();
            }
        });
        onDataChanged();
    }

    void onDataChanged() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        indexBar.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.rows.size(); i++) {
            final EntityWrapper<?> row = adapter.rows.get(i);
            if (row.data != null) {
                continue;
            }
            final int position = i;
            TextView letter = new TextView(getContext());
            letter.setText(row.index);
            letter.setPadding(12, 2, 12, 2);
            letter.setOnClickListener(v -> jumpTo(position, row.index));
            indexBar.addView(letter);
        }
    }

    private void jumpTo(int position, String index) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else if (manager != null) {
            manager.scrollToPosition(position);
        }
        if (centerOverlay != null) {
            centerOverlay.setText(index);
            centerOverlay.setVisibility(VISIBLE);
            removeCallbacks(hideOverlay);
            postDelayed(hideOverlay, 500);
        }
    }

    private final Runnable hideOverlay = () -> centerOverlay.setVisibility(GONE);
}
