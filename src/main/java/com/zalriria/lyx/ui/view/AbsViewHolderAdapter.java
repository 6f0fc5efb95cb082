/*
 * Adapts a list to rows inflated from one layout and caches each row's child lookups in a
 * SparseArray stored as the row's tag. getView points mHolder at the row's cache before calling
 * bindData. So getViewFromHolder resolves ids against the row currently being bound, and it only
 * gives meaningful results inside bindData.
 */
package com.zalriria.lyx.ui.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list, one row layout for every item; bindData fills the row that
 * getViewFromHolder looks into.
 */
public abstract class AbsViewHolderAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected List<T> mData;
    private final int mLayoutRes;
    /**
     * Holds the cache of the last row passed to getView, keyed by view id; the key NO_ID holds the
     * row itself.
     */
    private SparseArray<View> mHolder;

    public AbsViewHolderAdapter(Context context, List<T> data, int layoutRes) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData == null || position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            // A new row gets an empty cache, while recycled rows keep theirs, so each id is
            // searched once per row view.
            convertView.setTag(new SparseArray<View>());
        }
        mHolder = (SparseArray<View>) convertView.getTag();
        mHolder.put(View.NO_ID, convertView);
        bindData(position, getItem(position));
        return convertView;
    }

    /** A view of the row being bound. */
    public View getViewFromHolder(int viewId) {
        View view = mHolder.get(viewId);
        if (view == null) {
            // A miss searches the row's root and stores the result for later binds of this row.
            view = mHolder.get(View.NO_ID).findViewById(viewId);
            mHolder.put(viewId, view);
        }
        return view;
    }

    protected abstract void bindData(int pos, T itemData);
}
