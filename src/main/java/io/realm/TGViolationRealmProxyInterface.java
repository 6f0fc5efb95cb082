/*
 * Declares a getter and a setter for each of eight fields: id, act, vehicleId, area, money, city,
 * fen and date. Each getter returns a String and each setter takes one, so every field, money and
 * date included, is handled as a string.
 */
package io.realm;

public interface TGViolationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$act();
    public void realmSet$act(String value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
    public String realmGet$area();
    public void realmSet$area(String value);
    public String realmGet$money();
    public void realmSet$money(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$fen();
    public void realmSet$fen(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
}
