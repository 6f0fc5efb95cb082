/*
 * Declares getter and setter pairs for nine user fields: Strings such as userId, shopId, imei,
 * user, password and vehicleId, double point and coupon values, and the only boolean, autoLogin.
 */
package io.realm;

public interface TGUserRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$shopId();
    public void realmSet$shopId(String value);
    public String realmGet$imei();
    public void realmSet$imei(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public double realmGet$point();
    public void realmSet$point(double value);
    public double realmGet$coupon();
    public void realmSet$coupon(double value);
    public boolean realmGet$autoLogin();
    public void realmSet$autoLogin(boolean value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
}
