/*
 * A mutable pair of doubles that converts to and from Baidu's LatLng. Each getLatLng call builds a
 * new LatLng, so changing that object leaves this one as it was.
 */
package com.zalriria.lyx.model;

import com.baidu.mapapi.model.LatLng;

/**
 * A latitude and longitude; 0.0, 0.0 counts as empty (not located).
 */
public class LatLngParcel {
    private double latitude;
    private double longitude;

    public LatLngParcel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLngParcel(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public boolean isEmpty() {
        // Exact comparison: -0.0 also equals 0.0, but any nonzero value, however small, counts as
        // located.
        return latitude == 0.0 && longitude == 0.0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void set(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
