/*
 * Declares the getter and setter pairs for TGCapture's four fields. The proxy implements them on a
 * table row, and its static helpers call them through casts.
 */
package io.realm;

public interface TGCaptureRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$interval();
    public void realmSet$interval(int value);
    public long realmGet$captureStamp();
    public void realmSet$captureStamp(long value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
}
