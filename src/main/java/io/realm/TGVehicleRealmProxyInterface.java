/*
 * Declares getter and setter pairs for the vehicle fields. Most of them are Strings, including
 * every field whose name ends in TimeStr as well as lastMaintain, so those values are read and
 * written as text rather than as numbers or dates.
 */
package io.realm;

public interface TGVehicleRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
    public String realmGet$vehicleNo();
    public void realmSet$vehicleNo(String value);
    public String realmGet$engineNo();
    public void realmSet$engineNo(String value);
    public String realmGet$lastMaintain();
    public void realmSet$lastMaintain(String value);
    public String realmGet$vehicleModel();
    public void realmSet$vehicleModel(String value);
    public String realmGet$vehicleBrand();
    public void realmSet$vehicleBrand(String value);
    public String realmGet$vehicleStyle();
    public void realmSet$vehicleStyle(String value);
    /**
     * maintainPeriod, mileage and lastMaintainMileage are the only double fields, so they are the
     * only numeric values a vehicle carries.
     */
    public double realmGet$maintainPeriod();
    public void realmSet$maintainPeriod(double value);
    public String realmGet$nextMaintainTimeStr();
    public void realmSet$nextMaintainTimeStr(String value);
    public String realmGet$nextInsuranceTimeStr();
    public void realmSet$nextInsuranceTimeStr(String value);
    public String realmGet$nextExamineTimeStr();
    public void realmSet$nextExamineTimeStr(String value);
    public String realmGet$vin();
    public void realmSet$vin(String value);
    public String realmGet$imei();
    public void realmSet$imei(String value);
    public String realmGet$lastExamineTimeStr();
    public void realmSet$lastExamineTimeStr(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public double realmGet$mileage();
    public void realmSet$mileage(double value);
    public double realmGet$lastMaintainMileage();
    public void realmSet$lastMaintainMileage(double value);
    /**
     * current is the only boolean field, and its getter keeps the realmGet$ naming used by every
     * other accessor rather than an is prefix.
     */
    public boolean realmGet$current();
    public void realmSet$current(boolean value);
}
