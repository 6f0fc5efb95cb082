/*
 * Records a data-capture entry for a vehicle as a Realm object keyed by uuid, holding an int
 * interval, a long capture timestamp and the vehicle id. The fields are private, so all outside
 * access goes through the getters and setters. Those delegate to realmGet$ and realmSet$, which a
 * managed Realm proxy overrides to reach the stored row.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGCaptureRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 数据采集
 */
public class TGCapture extends RealmObject implements TGCaptureRealmProxyInterface {

    /**
     * As the primary key, uuid must differ for each capture record; two records with the same uuid
     * cannot be stored as separate rows.
     */
    @PrimaryKey
    private String uuid;
    private int interval;//时间间隔
    /**
     * Both captureStamp and interval default to 0 until set; nothing here checks their range or
     * unit.
     */
    private long captureStamp;
    private String vehicleId;

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public int getInterval() {
        return realmGet$interval();
    }

    public void setInterval(int interval) {
        realmSet$interval(interval);
    }

    public long getCaptureStamp() {
        return realmGet$captureStamp();
    }

    public void setCaptureStamp(long captureStamp) {
        realmSet$captureStamp(captureStamp);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    @Override
    public long realmGet$captureStamp() {
        return captureStamp;
    }

    @Override
    public int realmGet$interval() {
        return interval;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public void realmSet$captureStamp(long captureStamp) {
        this.captureStamp = captureStamp;
    }

    @Override
    public void realmSet$interval(int interval) {
        this.interval = interval;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$vehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
