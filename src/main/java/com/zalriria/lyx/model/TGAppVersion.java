/*
 * Holds one app version record as a Realm object that is also Serializable: a version string, a
 * URI, a description and a long date. Each public getter and setter goes through the matching
 * realmGet$ or realmSet$ method. A managed Realm proxy overrides those methods, so calls through
 * the getters and setters reach the stored row, while an unmanaged instance just uses the plain
 * fields.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGAppVersionRealmProxyInterface;

import java.io.Serializable;

/**
 * 版本信息
 */
public class TGAppVersion extends RealmObject implements Serializable, TGAppVersionRealmProxyInterface {

    public String appVersion;
    public String appUri;
    public String appDesc;
    /**
     * Starts at 0, so getDate returns 0 for any instance whose date was never set.
     */
    public long date = 0;

    public String getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public String getAppUri() {
        return realmGet$appUri();
    }

    public void setAppUri(String appUri) {
        realmSet$appUri(appUri);
    }

    public String getAppDesc() {
        return realmGet$appDesc();
    }

    public void setAppDesc(String appDesc) {
        realmSet$appDesc(appDesc);
    }

    public long getDate() {
        return realmGet$date();
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    /**
     * The fields are public, but read them through the getters: on a managed Realm proxy, only
     * these accessors are overridden to reach the stored values.
     */
    @Override
    public String realmGet$appDesc() {
        return appDesc;
    }

    @Override
    public String realmGet$appUri() {
        return appUri;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$appDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    @Override
    public void realmSet$appUri(String appUri) {
        this.appUri = appUri;
    }

    @Override
    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }
}
