/*
 * Declares the getters and setters that each TGLocation proxy implements for its two coordinates.
 */
package io.realm;

/**
 * Location accessors; lat and lon are primitive double, so an unset location reads as 0.0.
 */
public interface TGLocationRealmProxyInterface {
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
}
