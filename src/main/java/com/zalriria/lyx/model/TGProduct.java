package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TGProduct extends RealmObject{
    public String name;//产品名称
    /**
     * Primary key: give each product its own id before saving, since two products with the same
     * value map to one stored row.
     */
    @PrimaryKey
    public String productIdStr = "";// 产品id
    public String shopID = "";//店家ID
    public Double price = 0.0;//价格
    public String pictureUrl;//商品图片
    public Double disCount = 0.0;//折扣(打几折)
    /**
     * Starts at 1, as does remainingNum.
     */
    public int productNum = 1;//产品数量 (产品的库存) 用这个表示
    public int remainingNum = 1;
    public String introduce = "";//产品简介

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getProductIdStr() {
        return productIdStr;
    }

    public void setProductIdStr(String productIdStr) {
        this.productIdStr = productIdStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The int field is boxed on return, so this never returns null.
     */
    public Integer getRemainingNum() {
        return remainingNum;
    }

    /**
     * Passing null throws NullPointerException when it is unboxed into the int field.
     */
    public void setRemainingNum(Integer remainingNum) {
        this.remainingNum = remainingNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Double getDisCount() {
        return disCount;
    }

    public void setDisCount(Double disCount) {
        this.disCount = disCount;
    }

    /**
     * Boxed from the int field, so this never returns null.
     */
    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
