/*
 * Accessor pairs for province, abbr and cities, which the copy and JSON code call through casts.
 */
package io.realm;

public interface TGAreaRealmProxyInterface {
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$abbr();
    public void realmSet$abbr(String value);
    public String realmGet$cities();
    public void realmSet$cities(String value);
}
