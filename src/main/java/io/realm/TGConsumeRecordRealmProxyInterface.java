/*
 * Declares realmGet$/realmSet$ pairs for nine TGConsumeRecord fields. orderId, product,
 * orderTypes, shopName, orderStatus and userId are strings, sumMoney and coupon are doubles, and
 * consumerTime is a long. Each setter takes the type its getter returns.
 */
package io.realm;

public interface TGConsumeRecordRealmProxyInterface {
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public String realmGet$product();
    public void realmSet$product(String value);
    public String realmGet$orderTypes();
    public void realmSet$orderTypes(String value);
    public String realmGet$shopName();
    public void realmSet$shopName(String value);
    public double realmGet$sumMoney();
    public void realmSet$sumMoney(double value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public double realmGet$coupon();
    public void realmSet$coupon(double value);
    public long realmGet$consumerTime();
    public void realmSet$consumerTime(long value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
