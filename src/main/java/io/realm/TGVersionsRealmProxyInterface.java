/*
 * Declares a getter and setter per string field; TGVersionsRealmProxy casts both its proxies and
 * plain new TGVersions objects to this type to copy fields between them.
 */
package io.realm;

public interface TGVersionsRealmProxyInterface {
    public String realmGet$lyxApp();
    public void realmSet$lyxApp(String value);
    public String realmGet$android();
    public void realmSet$android(String value);
    public String realmGet$dvr();
    public void realmSet$dvr(String value);
    public String realmGet$proxy();
    public void realmSet$proxy(String value);
    public String realmGet$obd();
    public void realmSet$obd(String value);
    public String realmGet$obdId();
    public void realmSet$obdId(String value);
}
