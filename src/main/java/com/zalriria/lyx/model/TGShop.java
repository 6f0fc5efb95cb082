/*
 * Only getters, so the private fields stay null unless set by reflection; shopId is never read
 * here.
 */
package com.zalriria.lyx.model;

/**
 * 4S店: the user's shop, as the backend sends it.
 */
public class TGShop {
    private String shopId;
    private String name;
    private String address;
    private String mobile;//固话
    private String image;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }
}
