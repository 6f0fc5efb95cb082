/*
 * Declares a getter and a setter for each of the six string fields. The proxy's copy and JSON code
 * casts TGPicture objects to this type to reach them.
 */
package io.realm;

/**
 * Every setter accepts null, which the proxy stores as a null column value.
 */
@SuppressWarnings("all")
public interface TGPictureRealmProxyInterface {

    /**
     *   前1
     */
    public String realmGet$front_1();

    /**
     *   前1
     */
    public void realmSet$front_1(String front_1);

    /**
     *   前2
     */
    public String realmGet$front_2();

    /**
     *   前2
     */
    public void realmSet$front_2(String front_2);

    /**
     *   前3
     */
    public String realmGet$front_3();

    /**
     *   前3
     */
    public void realmSet$front_3(String front_3);

    /**
     *   后1
     */
    public String realmGet$back_1();

    /**
     *   后1
     */
    public void realmSet$back_1(String back_1);

    /**
     *   后2
     */
    public String realmGet$back_2();

    /**
     *   后2
     */
    public void realmSet$back_2(String back_2);

    /**
     *   后3
     */
    public String realmGet$back_3();

    /**
     *   后3
     */
    public void realmSet$back_3(String back_3);

}
