/*
 * Declares paired getters and setters for the versions link and the iccid and bindDate strings;
 * TGDeviceRealmProxy implements them over its row, and its static methods cast objects to this
 * type.
 */
package io.realm;

public interface TGDeviceRealmProxyInterface {
    public com.zalriria.lyx.model.TGVersions realmGet$versions();
    public void realmSet$versions(com.zalriria.lyx.model.TGVersions value);
    public java.lang.String realmGet$iccid();
    public void realmSet$iccid(java.lang.String value);
    public java.lang.String realmGet$bindDate();
    public void realmSet$bindDate(java.lang.String value);
}
