/*
 * Declares getter and setter pairs for six TGErrorCode fields: five strings (category, code,
 * description, detail and vehicleId) and created, which is a primitive long and so can never be
 * set to null.
 */
package io.realm;

public interface TGErrorCodeRealmProxyInterface {
    public java.lang.String realmGet$category();
    public void realmSet$category(java.lang.String value);
    public java.lang.String realmGet$code();
    public void realmSet$code(java.lang.String value);
    public java.lang.String realmGet$description();
    public void realmSet$description(java.lang.String value);
    public java.lang.String realmGet$detail();
    public void realmSet$detail(java.lang.String value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public java.lang.String realmGet$vehicleId();
    public void realmSet$vehicleId(java.lang.String value);
}
