/*
 * A Realm model with no primary key and no public getters or setters; values move only through the
 * realmGet$ and realmSet$ pairs. On a managed copy, Realm's proxy overrides those pairs to read
 * and write the database. With no primary key, each insert adds a new row, never an overwrite.
 * Every field is a String, so Java serialization writes them as they are.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGVersionsRealmProxyInterface;

import java.io.Serializable;

/**
 * 设备版本: the versions of the parts of a device; it travels inside a TGDevice, so it is Serializable.
 */
public class TGVersions extends RealmObject implements Serializable, TGVersionsRealmProxyInterface {
    /**
     * Version strings are stored as received; nothing here compares them or checks their format.
     */
    private String lyxApp;
    private String android;
    private String dvr;
    private String proxy;
    private String obd;
    private String obdId;

    @Override
    public String realmGet$lyxApp() {
        return lyxApp;
    }

    @Override
    public void realmSet$lyxApp(String value) {
        this.lyxApp = value;
    }

    @Override
    public String realmGet$android() {
        return android;
    }

    @Override
    public void realmSet$android(String value) {
        this.android = value;
    }

    @Override
    public String realmGet$dvr() {
        return dvr;
    }

    @Override
    public void realmSet$dvr(String value) {
        this.dvr = value;
    }

    @Override
    public String realmGet$proxy() {
        return proxy;
    }

    @Override
    public void realmSet$proxy(String value) {
        this.proxy = value;
    }

    @Override
    public String realmGet$obd() {
        return obd;
    }

    @Override
    public void realmSet$obd(String value) {
        this.obd = value;
    }

    @Override
    public String realmGet$obdId() {
        return obdId;
    }

    @Override
    public void realmSet$obdId(String value) {
        this.obdId = value;
    }
}
