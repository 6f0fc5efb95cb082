/*
 * Declares getter and setter pairs for the fields of a track: String ids and place names, long
 * start and end times, int finish and acc values, double mileage and oilWear, and a TGLocation for
 * each end.
 */
package io.realm;

import com.zalriria.lyx.model.TGLocation;

public interface TGTrackRealmProxyInterface {
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    public int realmGet$finish();
    public void realmSet$finish(int value);
    public double realmGet$mileage();
    public void realmSet$mileage(double value);
    public double realmGet$oilWear();
    public void realmSet$oilWear(double value);
    public String realmGet$startPlace();
    public void realmSet$startPlace(String value);
    public String realmGet$endPlace();
    public void realmSet$endPlace(String value);
    public TGLocation realmGet$startLocation();
    public void realmSet$startLocation(TGLocation value);
    public TGLocation realmGet$endLocation();
    public void realmSet$endLocation(TGLocation value);
    public int realmGet$acc();
    public void realmSet$acc(int value);
    /**
     * points is a RealmList of TGLocation, so the track holds an ordered list of locations rather
     * than a single value.
     */
    public RealmList<TGLocation> realmGet$points();
    public void realmSet$points(RealmList<TGLocation> value);
}
