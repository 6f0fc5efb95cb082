/*
 * Holds six picture paths, three for a front side and three for a back side, as a Realm-stored
 * object with no primary key. Every public getter and setter forwards to its realmGet$/realmSet$
 * counterpart, which on a plain instance just reads or writes the private field, while a Realm
 * proxy subclass can override that pair to reach stored data instead. The fields start null, so
 * callers must expect null for any slot never set.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGPictureRealmProxyInterface;

public class TGPicture extends RealmObject implements TGPictureRealmProxyInterface {
    private String front_1;//图片完整路径
    private String front_2;//图片完整路径
    private String front_3;//图片完整路径
    private String back_1;//图片完整路径
    private String back_2;//图片完整路径
    private String back_3;//图片完整路径

    /**
     * Realm needs a public no-argument constructor to create instances when it reads results; this
     * one sets nothing, so all six paths start null.
     */
    public TGPicture() {
    }

    public String getFront_1() {
        return realmGet$front_1();
    }

    public void setFront_1(String front_1) {
        realmSet$front_1(front_1);
    }

    public String getFront_2() {
        return realmGet$front_2();
    }

    public void setFront_2(String front_2) {
        realmSet$front_2(front_2);
    }

    public String getFront_3() {
        return realmGet$front_3();
    }

    public void setFront_3(String front_3) {
        realmSet$front_3(front_3);
    }

    public String getBack_1() {
        return realmGet$back_1();
    }

    public void setBack_1(String back_1) {
        realmSet$back_1(back_1);
    }

    public String getBack_2() {
        return realmGet$back_2();
    }

    public void setBack_2(String back_2) {
        realmSet$back_2(back_2);
    }

    public String getBack_3() {
        return realmGet$back_3();
    }

    public void setBack_3(String back_3) {
        realmSet$back_3(back_3);
    }

    /**
     * Each realmGet$/realmSet$ pair below is the only code touching its field; the public
     * accessors above call these rather than the fields, so an overriding proxy sees every read
     * and write.
     */
    @Override
    public String realmGet$front_1() {
        return front_1;
    }

    @Override
    public void realmSet$front_1(String value) {
        this.front_1 = value;
    }

    @Override
    public String realmGet$front_2() {
        return front_2;
    }

    @Override
    public void realmSet$front_2(String value) {
        this.front_2 = value;
    }

    @Override
    public String realmGet$front_3() {
        return front_3;
    }

    @Override
    public void realmSet$front_3(String value) {
        this.front_3 = value;
    }

    @Override
    public String realmGet$back_1() {
        return back_1;
    }

    @Override
    public void realmSet$back_1(String value) {
        this.back_1 = value;
    }

    @Override
    public String realmGet$back_2() {
        return back_2;
    }

    @Override
    public void realmSet$back_2(String value) {
        this.back_2 = value;
    }

    @Override
    public String realmGet$back_3() {
        return back_3;
    }

    @Override
    public void realmSet$back_3(String value) {
        this.back_3 = value;
    }
}
