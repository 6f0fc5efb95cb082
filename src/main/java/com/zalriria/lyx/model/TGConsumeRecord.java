/*
 * Holds one consumption order as a Realm object keyed by orderId. It carries the order type and
 * status as strings, a consume time, the order amount and discount as doubles, and shop, product
 * and user fields. All fields are private, so reads and writes go through the getters and setters.
 * Those call realmGet$ and realmSet$, so a managed Realm proxy overriding them uses the stored
 * row.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGConsumeRecordRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 消费记录
 */
public class TGConsumeRecord extends RealmObject implements TGConsumeRecordRealmProxyInterface {
    /**
     * orderId is the primary key, so two records with the same order id cannot be stored as
     * separate rows.
     */
    @PrimaryKey
    private String orderId;//订单标识
    /**
     * orderTypes and orderStatus are free strings; the class checks neither against any set of
     * allowed values.
     */
    private String orderTypes;//订单类型
    private String orderStatus;//订单状态
    /**
     * consumerTime stays 0 until set.
     */
    private long consumerTime;//消费时间
    /**
     * sumMoney and coupon are kept as separate doubles, and nothing here subtracts one from the
     * other. For example, an order with sumMoney 30.0 and coupon 5.0 keeps both values as given,
     * so any net amount must be computed by the caller.
     */
    private double sumMoney;//订单金额
    private double coupon;//优惠
    private String shopName;
    private String product;//商品名称
    /**
     * userId links the record to a user but is not a key, so one user may own any number of
     * records.
     */
    private String userId;

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        realmSet$orderId(orderId);
    }

    public String getOrderTypes() {
        return realmGet$orderTypes();
    }

    public void setOrderTypes(String orderTypes) {
        realmSet$orderTypes(orderTypes);
    }

    public String getOrderStatus() {
        return realmGet$orderStatus();
    }

    public void setOrderStatus(String orderStatus) {
        realmSet$orderStatus(orderStatus);
    }

    public long getConsumerTime() {
        return realmGet$consumerTime();
    }

    public void setConsumerTime(long consumerTime) {
        realmSet$consumerTime(consumerTime);
    }

    public double getSumMoney() {
        return realmGet$sumMoney();
    }

    public void setSumMoney(double sumMoney) {
        realmSet$sumMoney(sumMoney);
    }

    public double getCoupon() {
        return realmGet$coupon();
    }

    public void setCoupon(double coupon) {
        realmSet$coupon(coupon);
    }

    public String getShopName() {
        return realmGet$shopName();
    }

    public void setShopName(String shopName) {
        realmSet$shopName(shopName);
    }

    public String getProduct() {
        return realmGet$product();
    }

    public void setProduct(String product) {
        realmSet$product(product);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    @Override
    public long realmGet$consumerTime() {
        return consumerTime;
    }

    @Override
    public double realmGet$coupon() {
        return coupon;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$orderStatus() {
        return orderStatus;
    }

    @Override
    public String realmGet$orderTypes() {
        return orderTypes;
    }

    @Override
    public String realmGet$product() {
        return product;
    }

    @Override
    public String realmGet$shopName() {
        return shopName;
    }

    @Override
    public double realmGet$sumMoney() {
        return sumMoney;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$consumerTime(long consumerTime) {
        this.consumerTime = consumerTime;
    }

    @Override
    public void realmSet$coupon(double coupon) {
        this.coupon = coupon;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$orderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void realmSet$orderTypes(String orderTypes) {
        this.orderTypes = orderTypes;
    }

    @Override
    public void realmSet$product(String product) {
        this.product = product;
    }

    @Override
    public void realmSet$shopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void realmSet$sumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
