/*
 * Holds a user account as a Realm object keyed by the user string, tying it to a user id, a
 * vehicle, a shop and a terminal imei, plus coupon and point amounts and an auto-login flag.
 * Public accessors forward to realmGet$/realmSet$ pairs that only read or write the matching
 * field, letting a managed Realm proxy override them to reach stored data. No constructor is
 * declared, so the implicit public no-argument one serves Realm. Every field starts at its Java
 * default: null strings, 0.0 amounts and autoLogin false.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TGUser extends RealmObject implements TGUserRealmProxyInterface {

    /**
     * As the primary key, each stored user needs a distinct value here; two stored users cannot
     * share the same value.
     */
    @PrimaryKey
    private String user;//手机号
    private String password;//用户密码
    private String userId;//用户唯一标识
    private String vehicleId;//车辆标识
    private String shopId;//门店标识
    /**
     * Plain doubles, so coupon and point can never be null and read as 0.0 until set; the setters
     * take primitives too.
     */
    private double coupon;
    private double point;
    private String imei;//终端唯一标志
    private boolean autoLogin;//自动登陆

    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    public String getShopId() {
        return realmGet$shopId();
    }

    public void setShopId(String shopId) {
        realmSet$shopId(shopId);
    }

    public double getCoupon() {
        return realmGet$coupon();
    }

    public void setCoupon(double coupon) {
        realmSet$coupon(coupon);
    }

    public double getPoint() {
        return realmGet$point();
    }

    public void setPoint(double point) {
        realmSet$point(point);
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    /**
     * Follows the is prefix for a boolean getter; it reads false for any user whose flag was never
     * set.
     */
    public boolean isAutoLogin() {
        return realmGet$autoLogin();
    }

    public void setAutoLogin(boolean autoLogin) {
        realmSet$autoLogin(autoLogin);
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
    public String realmGet$shopId() {
        return shopId;
    }

    @Override
    public void realmSet$shopId(String value) {
        this.shopId = value;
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
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String value) {
        this.user = value;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String value) {
        this.password = value;
    }

    @Override
    public double realmGet$point() {
        return point;
    }

    @Override
    public void realmSet$point(double value) {
        this.point = value;
    }

    @Override
    public double realmGet$coupon() {
        return coupon;
    }

    @Override
    public void realmSet$coupon(double value) {
        this.coupon = value;
    }

    @Override
    public boolean realmGet$autoLogin() {
        return autoLogin;
    }

    @Override
    public void realmSet$autoLogin(boolean value) {
        this.autoLogin = value;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public void realmSet$vehicleId(String value) {
        this.vehicleId = value;
    }
}
