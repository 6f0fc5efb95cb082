/*
 * Extends the view-holder adapter with a second row type. While the list is null or empty, it
 * reports one row of the empty type and inflates a fixed empty layout for it; otherwise it defers
 * to the parent's binding. Data arrives through update rather than the constructor. Two listener
 * wrappers forward item clicks and long clicks unchanged.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalriria.lyx.R;

import java.util.List;

/**
 * A list adapter that shows one "no data" row while it has no items; that row's item is null.
 */
public abstract class AbsEmptyViewAdapter<T> extends AbsViewHolderAdapter<T> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    public AbsEmptyViewAdapter(Context context, int layoutRes) {
        // Starts with no data, so the list shows the empty row until update is called.
        super(context, null, layoutRes);
    }

    /** Shows these items; null shows the empty row. */
    public void update(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    private boolean isEmpty(List<T> data) {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        // One row while empty, so the list still has something to show; for example, an empty list
        // gives a count of 1, and position 0 is the empty row.
        return isEmpty(mData) ? 1 : mData.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list keep empty-row views and item-row views in separate recycle
        // pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty(mData) ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isEmpty(mData)) {
            // Because of the separate view type, a recycled convertView here is always an empty
            // row, so it can be returned as is.
            return convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, parent, false);
        }
        return super.getView(position, convertView, parent);
    }

    /** Passes clicks on to the listener. */
    public static class OnItemClickListenerWrapper implements AdapterView.OnItemClickListener {
        private final AdapterView.OnItemClickListener mDelegate;

        public OnItemClickListenerWrapper(AdapterView.OnItemClickListener delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mDelegate.onItemClick(parent, view, position, id);
        }
    }

    /** Passes long clicks on to the listener. */
    public static class OnItemLongClickListenerWrapper implements AdapterView.OnItemLongClickListener {
        private final AdapterView.OnItemLongClickListener mDelegate;

        public OnItemLongClickListenerWrapper(AdapterView.OnItemLongClickListener delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            return mDelegate.onItemLongClick(parent, view, position, id);
        }
    }
}
