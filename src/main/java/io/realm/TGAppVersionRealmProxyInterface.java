/*
 * Getter and setter pairs for TGAppVersion's four stored fields. The proxy implements them, and
 * its helpers cast TGAppVersion objects to this type to copy fields.
 */
package io.realm;

public interface TGAppVersionRealmProxyInterface {
    public String realmGet$appVersion();
    public void realmSet$appVersion(String value);
    public String realmGet$appUri();
    public void realmSet$appUri(String value);
    public String realmGet$appDesc();
    public void realmSet$appDesc(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
