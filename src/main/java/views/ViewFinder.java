/*
 * Wraps one root view and caches lookups by id in a SparseArray, so repeated setters do not search
 * the hierarchy again. Every setter goes through getView and casts the result to the widget type
 * it needs, and several methods only forward to another one. inflateViewStub swaps the cached stub
 * for the view it inflates.
 */
package views;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up views under one root by id (cached) and sets their text, image, visibility and click
 * listeners.
 */
public class ViewFinder {
    private final View root;
    /**
     * Only views that were found are stored, so an id missing under the root is searched again on
     * each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewFinder(View root) {
        this.root = root;
    }

    public static ViewFinder from(View root) {
        return new ViewFinder(root);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            if (view != null) views.put(id, view);
        }
        // The cast is unchecked: a wrong type surfaces as a ClassCastException where the caller
        // uses the result, and a missing id returns null.
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setText(int id, int resId) {
        ((TextView) getView(id)).setText(resId);
    }

    public void setTextRes(int id, int resId) {
        setText(id, resId);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setClick(int id, View.OnClickListener listener) {
        setOnClickListener(id, listener);
    }

    /** Shows the view, or hides it as GONE. */
    public void setVisible(int id, boolean visible) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVisibility(int id, boolean visible) {
        setVisible(id, visible);
    }

    public void setShown(int id, boolean visible) {
        setVisible(id, visible);
    }

    /**
     * Applies the same state to each id in turn; with no ids nothing changes.
     */
    public void setViewsVisible(boolean visible, int... ids) {
        for (int id : ids) {
            setVisible(id, visible);
        }
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setImageDrawable(int id, Drawable drawable) {
        ((ImageView) getView(id)).setImageDrawable(drawable);
    }

    /** Inflates the stub once; later calls return the view it was replaced with. */
    public View inflateViewStub(int id) {
        View view = getView(id);
        if (view instanceof ViewStub) {
            // A ViewStub can inflate only once, so its cache entry is replaced with the inflated
            // view; the next call finds a non-stub and returns it directly.
            View inflated = ((ViewStub) view).inflate();
            views.put(id, inflated);
            return inflated;
        }
        return view;
    }
}
