/*
 * Getter and setter pairs for the front_1 and back_1 strings, implemented by TGVideoRealmProxy and
 * cast to by its helpers.
 */
package io.realm;

public interface TGVideoRealmProxyInterface {
    public String realmGet$front_1();
    public void realmSet$front_1(String value);
    public String realmGet$back_1();
    public void realmSet$back_1(String value);
}
