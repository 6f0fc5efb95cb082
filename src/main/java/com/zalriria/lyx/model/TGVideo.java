/*
 * Holds two strings, one for the front and one for the back. The getters read through realmGet$,
 * so a managed instance is read from Realm and a plain one from its fields. With no primary key,
 * each stored copy is its own row. Neither field has a public setter; only the realmSet$ methods
 * write them.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGVideoRealmProxyInterface;

/**
 * 碰撞视频: the front and back video of a collision.
 */
public class TGVideo extends RealmObject implements TGVideoRealmProxyInterface {
    private String front_1;
    private String back_1;

    public String getFront_1() {
        return realmGet$front_1();
    }

    public String getBack_1() {
        return realmGet$back_1();
    }

    @Override
    public String realmGet$front_1() {
        return front_1;
    }

    @Override
    public void realmSet$front_1(String value) {
        this.front_1 = value;
    }

    @Override
    public String realmGet$back_1() {
        return back_1;
    }

    @Override
    public void realmSet$back_1(String value) {
        this.back_1 = value;
    }
}
