/*
 * Holds a latitude and longitude as doubles in a Realm object with no primary key; TGCollision
 * links to it as its location. Getters and setters go through realmGet$ and realmSet$, so a
 * managed proxy reads the stored coordinates.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGLocationRealmProxyInterface;

public class TGLocation extends RealmObject implements TGLocationRealmProxyInterface {
    private double lat;
    private double lon;

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public double getLon() {
        return realmGet$lon();
    }

    public void setLon(double lon) {
        realmSet$lon(lon);
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }
}
