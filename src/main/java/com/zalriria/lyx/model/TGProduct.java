/*
 * Describes a product record stored through Realm, keyed by productIdStr and tied to a shop by
 * shopID. Public getters and setters forward to realmGet$/realmSet$ methods that read or write the
 * fields, so a managed Realm proxy that overrides those methods can serve the stored values. The
 * fields are public as well, but reading one directly skips that route and sees only the
 * instance's own value. Unlike the picture paths, most fields start with non-null defaults.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGProductRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TGProduct extends RealmObject implements TGProductRealmProxyInterface {
    public String name;//产品名称
    @PrimaryKey
    public String productIdStr = "";// 产品id
    public String shopID = "";//店家ID
    /**
     * Boxed Double, so setPrice(null) and setDisCount(null) are accepted and the matching getter
     * can then return null, unlike the int counts below.
     */
    public Double price = 0.0;//价格
    public String pictureUrl;//商品图片
    public Double disCount = 0.0;//折扣(打几折)
    /**
     * Both counts start at 1 for a new product; they are stored as primitive int, while their
     * getters hand them back boxed as Integer.
     */
    public int productNum = 1;//产品数量 (产品的库存) 用这个表示
    public int remainingNum = 1;
    public String introduce = "";//产品简介

    public String getShopID() {
        return realmGet$shopID();
    }

    public void setShopID(String shopID) {
        realmSet$shopID(shopID);
    }

    public String getProductIdStr() {
        return realmGet$productIdStr();
    }

    public void setProductIdStr(String productIdStr) {
        realmSet$productIdStr(productIdStr);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Integer getRemainingNum() {
        return realmGet$remainingNum();
    }

    /**
     * The Integer argument is unboxed when passed to realmSet$remainingNum(int), so passing null
     * throws NullPointerException; setProductNum takes a primitive int and cannot receive null at
     * all.
     */
    public void setRemainingNum(Integer remainingNum) {
        realmSet$remainingNum(remainingNum);
    }

    public String getIntroduce() {
        return realmGet$introduce();
    }

    public void setIntroduce(String introduce) {
        realmSet$introduce(introduce);
    }

    public Double getPrice() {
        return realmGet$price();
    }

    public void setPrice(Double price) {
        realmSet$price(price);
    }

    public String getPictureUrl() {
        return realmGet$pictureUrl();
    }

    public void setPictureUrl(String pictureUrl) {
        realmSet$pictureUrl(pictureUrl);
    }

    public Double getDisCount() {
        return realmGet$disCount();
    }

    public void setDisCount(Double disCount) {
        realmSet$disCount(disCount);
    }

    public Integer getProductNum() {
        return realmGet$productNum();
    }

    public void setProductNum(int productNum) {
        realmSet$productNum(productNum);
    }

    @Override
    public String realmGet$productIdStr() {
        return productIdStr;
    }

    @Override
    public void realmSet$productIdStr(String value) {
        this.productIdStr = value;
    }

    @Override
    public String realmGet$shopID() {
        return shopID;
    }

    @Override
    public void realmSet$shopID(String value) {
        this.shopID = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public int realmGet$productNum() {
        return productNum;
    }

    @Override
    public void realmSet$productNum(int value) {
        this.productNum = value;
    }

    @Override
    public int realmGet$remainingNum() {
        return remainingNum;
    }

    @Override
    public void realmSet$remainingNum(int value) {
        this.remainingNum = value;
    }

    @Override
    public Double realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(Double value) {
        this.price = value;
    }

    @Override
    public Double realmGet$disCount() {
        return disCount;
    }

    @Override
    public void realmSet$disCount(Double value) {
        this.disCount = value;
    }

    @Override
    public String realmGet$introduce() {
        return introduce;
    }

    @Override
    public void realmSet$introduce(String value) {
        this.introduce = value;
    }

    @Override
    public String realmGet$pictureUrl() {
        return pictureUrl;
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        this.pictureUrl = value;
    }
}
