/*
 * A plain mutable bean with a getter and a setter for each field. Nothing is validated or derived:
 * startTime may exceed endTime, and no value is range-checked. Unset fields keep Java defaults:
 * null for strings, locations and points, and 0 for numbers.
 */
package com.zalriria.lyx.model;

import java.util.List;

/**
 * A track as the track info request answers it: the same fields as TGTrack, but not a
 * RealmObject, and its points in a plain List.
 */
public class TGTrackInfo {
    private String trackId;//轨迹id uuid
    private String startPlace;//开始位置名称
    private String endPlace;//结束位置名称
    private TGLocation startLocation;//开始位置
    private TGLocation endLocation;//结束位置
    private long startTime;//开始时间（毫秒数从Jan 1, 1970）
    private long endTime   ;//结束时间（毫秒数从Jan 1, 1970）
    private double mileage;//里程 km
    private double oilWear;//油耗 L
    private String vehicleId;//车辆标识
    private int acc;//启动状态
    /**
     * Set to 0 explicitly, which is also the int default, so a new instance always starts with
     * finish 0.
     */
    private int finish=0;//轨迹完成标志
    /**
     * Stays null until setPoints is called.
     */
    private List<TGLocation> points;//轨迹点数据

    /**
     * The no-argument constructor leaves every field at its default.
     */
    public TGTrackInfo() {
        super();
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public TGLocation getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(TGLocation startLocation) {
        this.startLocation = startLocation;
    }

    public TGLocation getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(TGLocation endLocation) {
        this.endLocation = endLocation;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public double getOilWear() {
        return oilWear;
    }

    public void setOilWear(double oilWear) {
        this.oilWear = oilWear;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        // Stored as given; no set of allowed values is checked here.
        this.acc = acc;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public List<TGLocation> getPoints() {
        return points;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here. Null is accepted,
     * unlike TGTrack.setPoints, which loops over its argument.
     */
    public void setPoints(List<TGLocation> points) {
        this.points = points;
    }

    /**
     * Returns the same list as getPoints, not a copy, and null if no points were set.
     */
    public List<TGLocation> getLocations() {
        return getPoints();
    }
}
