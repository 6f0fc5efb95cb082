/*
 * Declares the getter and setter pair for each of the five TGProcess fields, which the proxy
 * implements against table columns.
 */
package io.realm;

public interface TGProcessRealmProxyInterface {
    public int realmGet$Total();
    public void realmSet$Total(int value);
    public int realmGet$offset();
    public void realmSet$offset(int value);
    public int realmGet$Block();
    public void realmSet$Block(int value);
    public String realmGet$FilePath();
    public void realmSet$FilePath(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
}
