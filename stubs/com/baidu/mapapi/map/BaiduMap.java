// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a map needs Baidu's
// native engine and servers. The map of a MapView: it keeps the overlays it is given and
// the point it is centred on, and reports itself loaded once it is set up.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private OnMapClickListener clickListener;
    private LatLng center;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The map is loaded as soon as it is set up: the callback runs next on the main thread. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.center;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Jumps at once with no animation, and like setMapStatus keeps only the centre, so a
        // bounds update sets no zoom, unlike the SDK, which fits the box on screen.
        setMapStatus(update);
    }

    public LatLng getCenter() {
        return center;
    }
}
