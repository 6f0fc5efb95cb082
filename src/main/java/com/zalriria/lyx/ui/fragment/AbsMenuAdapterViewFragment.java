/*
 * Builds a menu page from resources. onViewCreated pairs each string of one array with the
 * drawable at the same index of a typed array. It puts the resulting MenuItems into a view-holder
 * adapter whose rows the subclass fills, and registers itself for taps. A tap looks up the
 * destination activity at the tapped position and starts it.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.zalriria.lyx.ui.view.AbsViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that is a menu: one row per destination, its text and icon from resource arrays; a tap
 * opens the row's screen.
 */
public abstract class AbsMenuAdapterViewFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /** One row of the menu. */
    public static class MenuItem {
        public final Drawable icon;
        public final String content;
        /**
         * Unlike the other fields it is mutable; nothing here sets it, so it starts at 0.
         */
        public int indicator;

        MenuItem(Drawable icon, String content) {
            this.icon = icon;
            this.content = content;
        }
    }

    abstract int getLayoutId();

    abstract int getAdapterViewId();

    abstract int getAdapterItemLayoutId();

    abstract int getItemCount();

    abstract Class<?>[] getDestActivitys();

    abstract int getContentsArrayRes();

    abstract int getIconsTypeArrayRes();

    abstract void setMenuAdapterViewData(AbsViewHolderAdapter<MenuItem> adapter, int pos, MenuItem itemData);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] contents = getResources().getStringArray(getContentsArrayRes());
        TypedArray icons = getResources().obtainTypedArray(getIconsTypeArrayRes());
        List<MenuItem> items = new ArrayList<MenuItem>();
        // getItemCount alone decides the row count, so both resource arrays need at least that
        // many entries; any extra entries are ignored.
        for (int i = 0; i < getItemCount(); i++) {
            items.add(new MenuItem(icons.getDrawable(i), contents[i]));
        }
        // The drawables have already been fetched, so the typed array can be released before the
        // adapter is built.
        icons.recycle();
        AdapterView<ListAdapter> adapterView = (AdapterView<ListAdapter>) findViewById(getAdapterViewId());
        adapterView.setAdapter(new AbsViewHolderAdapter<MenuItem>(mActivity, items, getAdapterItemLayoutId()) {
            @Override
            protected void bindData(int pos, MenuItem itemData) {
                // The adapter passes itself so the subclass can call getViewFromHolder on the row
                // being bound.
                setMenuAdapterViewData(this, pos, itemData);
            }
        });
        adapterView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The array is indexed by list position, so it must line up with the menu order; a null
        // entry makes that row do nothing when tapped.
        Class<?> dest = getDestActivitys()[position];
        if (dest != null) {
            startActivity(new Intent(mActivity, dest));
        }
    }
}
