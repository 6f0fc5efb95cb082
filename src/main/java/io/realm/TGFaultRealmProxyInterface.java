/*
 * Declares the getter and setter for each of TGFault's five fields. The proxy implements them, and
 * its static copy and JSON methods call them through casts.
 */
package io.realm;

public interface TGFaultRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
}
