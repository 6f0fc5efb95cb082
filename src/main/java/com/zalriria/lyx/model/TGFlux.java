/*
 * Carries data-usage details for a device (status, ICCID, real name, expiry date, plan name,
 * remark and data volumes) as a plain Java bean with no Realm base class and no persistence. Every
 * field is private, with a getter and setter that read or write it directly. Nothing here computes
 * one value from another.
 */
package com.zalriria.lyx.model;

/**
 * 设备流量剩余信息
 */
public class TGFlux {

    private String mssisdn;
    private String realName;
    private String iccid;
    private String status;
    /**
     * expireDate is kept as a String and never parsed here, so its format is whatever the caller
     * supplies.
     */
    private String expireDate;
    private double dataUsage;
    private String remark;

    /**
     * The total, remaining and used volumes are stored independently. Setting total to 100 and
     * used to 30 leaves remaining at whatever was last set (0 if never set), not 70.
     */
    private double totalDataVolume;
    private double remainingDataVolume;

    private String iratePlanName;
    private double usedDataVolume;


    public double getDataUsage() {
        return dataUsage;
    }

    public void setDataUsage(double dataUsage) {
        this.dataUsage = dataUsage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getIratePlanName() {
        return iratePlanName;
    }

    public void setIratePlanName(String iratePlanName) {
        this.iratePlanName = iratePlanName;
    }

    public String getMssisdn() {
        return mssisdn;
    }

    public void setMssisdn(String mssisdn) {
        this.mssisdn = mssisdn;
    }

    public double getUsedDataVolume() {
        return usedDataVolume;
    }

    public void setUsedDataVolume(double usedDataVolume) {
        this.usedDataVolume = usedDataVolume;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getTotalDataVolume() {
        return totalDataVolume;
    }

    public void setTotalDataVolume(double totalDataVolume) {
        this.totalDataVolume = totalDataVolume;
    }

    public double getRemainingDataVolume() {
        return remainingDataVolume;
    }

    public void setRemainingDataVolume(double remainingDataVolume) {
        this.remainingDataVolume = remainingDataVolume;
    }
}
