package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored account, one row per phone number.
 */
public class TGUser extends RealmObject{

    /**
     * Primary key, so two users with the same phone number map to one stored row.
     */
    @PrimaryKey
    private String user;//手机号
    private String password;//用户密码
    private String userId;//用户唯一标识
    private String vehicleId;//车辆标识
    private String shopId;//门店标识
    /**
     * coupon and point start at 0.0 until set.
     */
    private double coupon;
    private double point;
    private String imei;//终端唯一标志
    /**
     * False by default.
     */
    private boolean autoLogin;//自动登陆

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
