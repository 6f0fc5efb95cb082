/*
 * A Realm model with one row per vehicleId. Every public getter reads through its realmGet$
 * method. On a managed object, Realm's generated proxy overrides those methods to read the
 * database, while on a plain instance they just return the field. setUserId is the only public
 * setter. vehicleId, nextMaintainTimeStr, lastExamineTimeStr, lastMaintainMileage, current and
 * userId can be reached only through their realmGet$ and realmSet$ methods.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGVehicleRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 车辆: a user's vehicle, one row per vehicleId. The field names are also its JSON keys.
 */
public class TGVehicle extends RealmObject implements TGVehicleRealmProxyInterface {
    /**
     * As the primary key it must be unique: Realm refuses a second row with the same value on a
     * plain insert, while copyToRealmOrUpdate overwrites the stored row.
     */
    @PrimaryKey
    private String vehicleId;
    private String vehicleNo;
    private String vehicleBrand;
    private String vehicleModel;
    private String vehicleStyle;
    private String engineNo;
    private String province;
    private String city;
    private String vin;
    private String imei;
    /**
     * The three date fields are kept as text; nothing here parses or checks their format.
     */
    private String nextMaintainTimeStr;
    private String nextInsuranceTimeStr;
    private String lastExamineTimeStr;
    private String lastMaintain;
    /**
     * Nothing here computes a mileage or maintenance value; the numbers are stored as given.
     */
    private double mileage;
    private double maintainPeriod;
    private double lastMaintainMileage;
    /**
     * A boolean with a false default; it is read and written only through realmGet$current and
     * realmSet$current.
     */
    private boolean current;
    private String userId;
    private String nextExamineTimeStr;

    public String getVehicleNo() {
        return realmGet$vehicleNo();
    }

    public String getVehicleBrand() {
        return realmGet$vehicleBrand();
    }

    public String getVehicleModel() {
        return realmGet$vehicleModel();
    }

    public String getVehicleStyle() {
        return realmGet$vehicleStyle();
    }

    public String getVin() {
        return realmGet$vin();
    }

    public String getEngineNo() {
        return realmGet$engineNo();
    }

    public double getMileage() {
        return realmGet$mileage();
    }

    public String getProvince() {
        return realmGet$province();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getLastMaintain() {
        return realmGet$lastMaintain();
    }

    public double getMaintainPeriod() {
        return realmGet$maintainPeriod();
    }

    public String getNextInsuranceTimeStr() {
        return realmGet$nextInsuranceTimeStr();
    }

    public String getNextExamineTimeStr() {
        return realmGet$nextExamineTimeStr();
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setUserId(String userId) {
        // Goes through realmSet$, so on a managed object it must be called inside a write
        // transaction, or Realm throws IllegalStateException.
        realmSet$userId(userId);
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
    public String realmGet$vehicleNo() {
        return vehicleNo;
    }

    @Override
    public void realmSet$vehicleNo(String value) {
        this.vehicleNo = value;
    }

    @Override
    public String realmGet$vehicleBrand() {
        return vehicleBrand;
    }

    @Override
    public void realmSet$vehicleBrand(String value) {
        this.vehicleBrand = value;
    }

    @Override
    public String realmGet$vehicleModel() {
        return vehicleModel;
    }

    @Override
    public void realmSet$vehicleModel(String value) {
        this.vehicleModel = value;
    }

    @Override
    public String realmGet$vehicleStyle() {
        return vehicleStyle;
    }

    @Override
    public void realmSet$vehicleStyle(String value) {
        this.vehicleStyle = value;
    }

    @Override
    public String realmGet$engineNo() {
        return engineNo;
    }

    @Override
    public void realmSet$engineNo(String value) {
        this.engineNo = value;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public void realmSet$province(String value) {
        this.province = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public String realmGet$vin() {
        return vin;
    }

    @Override
    public void realmSet$vin(String value) {
        this.vin = value;
    }

    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public void realmSet$imei(String value) {
        this.imei = value;
    }

    @Override
    public String realmGet$nextMaintainTimeStr() {
        return nextMaintainTimeStr;
    }

    @Override
    public void realmSet$nextMaintainTimeStr(String value) {
        this.nextMaintainTimeStr = value;
    }

    @Override
    public String realmGet$nextInsuranceTimeStr() {
        return nextInsuranceTimeStr;
    }

    @Override
    public void realmSet$nextInsuranceTimeStr(String value) {
        this.nextInsuranceTimeStr = value;
    }

    @Override
    public String realmGet$lastExamineTimeStr() {
        return lastExamineTimeStr;
    }

    @Override
    public void realmSet$lastExamineTimeStr(String value) {
        this.lastExamineTimeStr = value;
    }

    @Override
    public String realmGet$lastMaintain() {
        return lastMaintain;
    }

    @Override
    public void realmSet$lastMaintain(String value) {
        this.lastMaintain = value;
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
    public double realmGet$maintainPeriod() {
        return maintainPeriod;
    }

    @Override
    public void realmSet$maintainPeriod(double value) {
        this.maintainPeriod = value;
    }

    @Override
    public double realmGet$lastMaintainMileage() {
        return lastMaintainMileage;
    }

    @Override
    public void realmSet$lastMaintainMileage(double value) {
        this.lastMaintainMileage = value;
    }

    @Override
    public boolean realmGet$current() {
        return current;
    }

    @Override
    public void realmSet$current(boolean value) {
        this.current = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$nextExamineTimeStr() {
        return nextExamineTimeStr;
    }

    @Override
    public void realmSet$nextExamineTimeStr(String value) {
        this.nextExamineTimeStr = value;
    }
}
