/*
 * Draws two markers on the home map, one for the vehicle and one for the user, and keeps the
 * user-to-vehicle distance current. The fragment whose map was created last is kept in a static
 * field. That lets the static vehicleLocation, which can be called with or without a visible map,
 * recompute the distance, refresh the home board and redraw the markers when a map exists.
 */
package com.zalriria.lyx.ui.fragment;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.zalriria.lyx.AppConfig;
import com.zalriria.lyx.R;
import com.zalriria.lyx.UserBaseInfo;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGVehicleState;
import com.zalriria.lyx.utils.BMapUtil;

/**
 * The home page's map: the vehicle where its last state puts it and the user, and the distance
 * between them.
 */
public class HomeMapFragment extends AbsMapFragment {

    /**
     * Set in onMapCreated and cleared in onDestroyView; null means there is no map to redraw.
     */
    private static HomeMapFragment sShown;
    private BaiduMap mBaiduMap;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_support_map;
    }

    @Override
    int getMapFragmentId() {
        return R.id.support_map_fragment;
    }

    @Override
    void onMapCreated(MapView mapView, Bundle savedInstance) {
        mBaiduMap = mapView.getMap();
        sShown = this;
        showPositions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points to this instance, so an older fragment's teardown does
        // not drop a newer fragment's registration.
        if (sShown == this) {
            sShown = null;
        }
    }

    /**
     * Shows the vehicle's latest position, on the map when one is shown, and on the home page's
     * label its distance from the user.
     */
    public static void vehicleLocation() {
        LatLngParcel vehicle = vehiclePosition();
        BMapUtil.distanceWithUserAndVehicle = BMapUtil.distanceKm(UserBaseInfo.getUserGps(), vehicle);
        HomeFragment.updateStatisticsBoard(UserBaseInfo.getTGVehicleState());
        if (sShown != null) {
            sShown.showPositions();
        }
    }

    private static LatLngParcel vehiclePosition() {
        TGVehicleState state = UserBaseInfo.getTGVehicleState();
        // With no state or no location yet, the vehicle falls back to the configured default
        // position.
        if (state == null || state.getLocation() == null) {
            return AppConfig.VEHICLE_GPS_DEFAULT;
        }
        return new LatLngParcel(state.getLocation().getLat(), state.getLocation().getLon());
    }

    private void showPositions() {
        LatLngParcel vehicle = vehiclePosition();
        // Clearing first means each call replaces the two markers instead of stacking new ones on
        // old ones.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(vehicle.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_vehicle)));
        mBaiduMap.addOverlay(new MarkerOptions().position(UserBaseInfo.getUserGps().getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_start)));
        // The camera centers on the vehicle, not on the user.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(vehicle.getLatLng()));
    }
}
