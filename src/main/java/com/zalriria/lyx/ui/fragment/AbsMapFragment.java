/*
 * Wraps a Baidu MapView in a fragment. The subclass supplies the layout and the map's view id.
 * This class finds the MapView once the view exists, hands it to onMapCreated, and then forwards
 * resume, pause and view destruction to it, so the map follows the page.
 */
package com.zalriria.lyx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;

/**
 * A page around a Baidu map: its layout holds the MapView, which the subclass gets once the view
 * exists; the map follows the page's lifecycle.
 */
public abstract class AbsMapFragment extends BaseFragment {

    private MapView mMapView;

    abstract int getLayoutRes();

    abstract int getMapFragmentId();

    abstract void onMapCreated(MapView mapView, Bundle savedInstance);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id from getMapFragmentId must name a MapView inside the getLayoutRes layout, or this
        // cast fails.
        mMapView = (MapView) view.findViewById(getMapFragmentId());
        onMapCreated(mMapView, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
    }
}
