/*
 * Holds a device's ICCID, a bind date kept as a String, and a link to a TGVersions object, in a
 * Realm object that is also Serializable. It has no primary key and no plain getters, so callers
 * use the realmGet$ and realmSet$ methods or the public fields directly.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGDeviceRealmProxyInterface;

import java.io.Serializable;

/**
 * 设备信息
 */
public class TGDevice extends RealmObject implements Serializable, TGDeviceRealmProxyInterface {

    public String iccid;
    public String bindDate;
    public TGVersions versions;

    @Override
    public String realmGet$bindDate() {
        return bindDate;
    }

    @Override
    public String realmGet$iccid() {
        return iccid;
    }

    @Override
    public TGVersions realmGet$versions() {
        return versions;
    }

    @Override
    public void realmSet$bindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    @Override
    public void realmSet$iccid(String iccid) {
        this.iccid = iccid;
    }

    @Override
    public void realmSet$versions(TGVersions versions) {
        this.versions = versions;
    }
}
