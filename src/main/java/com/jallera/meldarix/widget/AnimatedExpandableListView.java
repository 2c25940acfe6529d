/*
 * Adds no behaviour to ExpandableListView itself. Its nested adapter fixes each group to one child
 * and sends the child type lookup to the per-group getChildType and child view building to
 * getRealChildView. The final overrides stop subclasses from going around these two routes.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView for adapters that show one child row per group.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each group has a single child built by getRealChildView; child types are 0 and 1.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getChildType(int groupPosition);

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getChildType(groupPosition);
        }

        @Override
        public int getChildTypeCount() {
            // With two types declared, getChildType(int) must return 0 or 1, because the list
            // recycles child views by these type values.
            return 2;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }
}
