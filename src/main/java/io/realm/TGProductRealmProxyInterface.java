/*
 * Declares getter and setter pairs for the nine fields of a product record, most of them Strings.
 * price and disCount use the boxed Double type, so unlike the int counts productNum and
 * remainingNum they can hold null.
 */
package io.realm;

public interface TGProductRealmProxyInterface {
    public String realmGet$productIdStr();
    public void realmSet$productIdStr(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$productNum();
    public void realmSet$productNum(int value);
    public int realmGet$remainingNum();
    public void realmSet$remainingNum(int value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$disCount();
    public void realmSet$disCount(Double value);
    public String realmGet$introduce();
    public void realmSet$introduce(String value);
    public String realmGet$pictureUrl();
    public void realmSet$pictureUrl(String value);
}
