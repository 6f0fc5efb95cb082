package com.zalriria.lyx.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

// 轨迹
public class TGTrack extends RealmObject{
    /**
     * Primary key with no default, so set a unique id before saving.
     */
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
     * Starts at 0 until set otherwise.
     */
    private int finish=0;//轨迹完成标志
    private RealmList<TGLocation> points;//轨迹点数据

    public TGTrack() {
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
        this.acc = acc;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    /**
     * On an object made with new, this stays null until setPoints is called.
     */
    public RealmList<TGLocation> getPoints() {
        return points;
    }

    /**
     * Builds a new list on every call, so calling again replaces the points rather than appending
     * to them. Points keep the order of ps, and an empty ps gives an empty list. A null ps throws
     * NullPointerException in the loop.
     */
    public void setPoints(List<TGLocation> ps) {
        points = new RealmList<TGLocation>();
        for(TGLocation location : ps) {
            points.add(location);
        }
    }
    /**
     * Returns the same list as getPoints, not a copy.
     */
    public List<TGLocation> getLocations(){
        List<TGLocation> locationList=getPoints();
        return locationList;
    }
}
