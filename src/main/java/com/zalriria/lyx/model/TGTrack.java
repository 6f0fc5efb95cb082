/*
 * Records one trip as a Realm object: a string primary key, start and end place names with their
 * TGLocation points, start and end times, mileage, fuel use, the vehicle, an acc state, a
 * completion flag and the ordered list of sampled points. The public accessors forward to
 * realmGet$/realmSet$ pairs that only read or write their field, which a managed Realm proxy can
 * override to reach stored data. setPoints is the one accessor with logic: it builds a fresh list
 * and copies the given points into it. getLocations hands back that same list typed as a plain
 * List.
 */
package com.zalriria.lyx.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TGTrackRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.List;

// 轨迹
public class TGTrack extends RealmObject implements TGTrackRealmProxyInterface {
    @PrimaryKey
    private String trackId;//轨迹id uuid
    private String startPlace;//开始位置名称
    private String endPlace;//结束位置名称
    private TGLocation startLocation;//开始位置
    private TGLocation endLocation;//结束位置
    private long startTime;//开始时间（毫秒数从Jan 1, 1970）
    private long endTime   ;//结束时间（毫秒数从Jan 1, 1970）
    private double mileage;//里程
    private double oilWear;//油耗 L
    private String vehicleId;//车辆标识
    private int acc;//启动状态
    /**
     * Starts at 0 for a new track; nothing in this class changes it, so whichever code ends the
     * trip must call setFinish itself.
     */
    private int finish=0;//轨迹完成标志
    /**
     * Null on a new unmanaged instance until setPoints runs, so getPoints and getLocations return
     * null before then.
     */
    private RealmList<TGLocation> points;//轨迹点数据

    /**
     * Gives Realm the public no-argument constructor it needs to create tracks; it only runs the
     * RealmObject constructor.
     */
    public TGTrack() {
        super();
    }

    public String getTrackId() {
        return realmGet$trackId();
    }

    public void setTrackId(String trackId) {
        realmSet$trackId(trackId);
    }

    public String getStartPlace() {
        return realmGet$startPlace();
    }

    public void setStartPlace(String startPlace) {
        realmSet$startPlace(startPlace);
    }

    public String getEndPlace() {
        return realmGet$endPlace();
    }

    public void setEndPlace(String endPlace) {
        realmSet$endPlace(endPlace);
    }

    public TGLocation getStartLocation() {
        return realmGet$startLocation();
    }

    public void setStartLocation(TGLocation startLocation) {
        realmSet$startLocation(startLocation);
    }

    public TGLocation getEndLocation() {
        return realmGet$endLocation();
    }

    public void setEndLocation(TGLocation endLocation) {
        realmSet$endLocation(endLocation);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public double getMileage() {
        return realmGet$mileage();
    }

    public void setMileage(double mileage) {
        realmSet$mileage(mileage);
    }

    public double getOilWear() {
        return realmGet$oilWear();
    }

    public void setOilWear(double oilWear) {
        realmSet$oilWear(oilWear);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    public int getAcc() {
        return realmGet$acc();
    }

    public void setAcc(int acc) {
        realmSet$acc(acc);
    }

    public int getFinish() {
        return realmGet$finish();
    }

    public void setFinish(int finish) {
        realmSet$finish(finish);
    }

    public RealmList<TGLocation> getPoints() {
        return realmGet$points();
    }

    /**
     * Replaces the list instead of clearing the old one: realmSet$points installs a new empty
     * RealmList, then each element of ps is appended in order, fetching the list again through
     * realmGet$points() on every pass. For example, passing [a, b, c] leaves points as a new list
     * [a, b, c]; on an unmanaged instance, a list obtained earlier from getPoints keeps its old
     * contents. An empty ps leaves an empty list, and a null ps throws NullPointerException in the
     * loop after the old list has already been replaced.
     */
    public void setPoints(List<TGLocation> ps) {
        realmSet$points(new RealmList<TGLocation>());
        for(TGLocation location : ps) {
            realmGet$points().add(location);
        }
    }
    /**
     * Returns the very list object getPoints returns, only typed as List, so adding to or removing
     * from the result changes the track's points; it is null when points was never set.
     */
    public List<TGLocation> getLocations(){
        List<TGLocation> locationList=getPoints();
        return locationList;
    }

    @Override
    public String realmGet$trackId() {
        return trackId;
    }

    @Override
    public void realmSet$trackId(String value) {
        this.trackId = value;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public void realmSet$vehicleId(String value) {
        this.vehicleId = value;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        this.startTime = value;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(long value) {
        this.endTime = value;
    }

    @Override
    public int realmGet$finish() {
        return finish;
    }

    @Override
    public void realmSet$finish(int value) {
        this.finish = value;
    }

    @Override
    public double realmGet$mileage() {
        return mileage;
    }

    @Override
    public void realmSet$mileage(double value) {
        this.mileage = value;
    }

    @Override
    public double realmGet$oilWear() {
        return oilWear;
    }

    @Override
    public void realmSet$oilWear(double value) {
        this.oilWear = value;
    }

    @Override
    public String realmGet$startPlace() {
        return startPlace;
    }

    @Override
    public void realmSet$startPlace(String value) {
        this.startPlace = value;
    }

    @Override
    public String realmGet$endPlace() {
        return endPlace;
    }

    @Override
    public void realmSet$endPlace(String value) {
        this.endPlace = value;
    }

    @Override
    public TGLocation realmGet$startLocation() {
        return startLocation;
    }

    @Override
    public void realmSet$startLocation(TGLocation value) {
        this.startLocation = value;
    }

    @Override
    public TGLocation realmGet$endLocation() {
        return endLocation;
    }

    @Override
    public void realmSet$endLocation(TGLocation value) {
        this.endLocation = value;
    }

    @Override
    public int realmGet$acc() {
        return acc;
    }

    @Override
    public void realmSet$acc(int value) {
        this.acc = value;
    }

    @Override
    public RealmList<TGLocation> realmGet$points() {
        return points;
    }

    @Override
    public void realmSet$points(RealmList<TGLocation> value) {
        this.points = value;
    }
}
