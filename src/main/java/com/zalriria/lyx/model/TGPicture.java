package com.zalriria.lyx.model;

import io.realm.RealmObject;

/**
 * Realm-stored set of six picture paths, three front and three back. It has no primary key, so
 * rows cannot be looked up or replaced by key.
 */
public class TGPicture extends RealmObject{
    private String front_1;//图片完整路径
    private String front_2;//图片完整路径
    private String front_3;//图片完整路径
    private String back_1;//图片完整路径
    private String back_2;//图片完整路径
    private String back_3;//图片完整路径

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public TGPicture() {
    }

    public String getFront_1() {
        return front_1;
    }

    public void setFront_1(String front_1) {
        this.front_1 = front_1;
    }

    public String getFront_2() {
        return front_2;
    }

    public void setFront_2(String front_2) {
        this.front_2 = front_2;
    }

    public String getFront_3() {
        return front_3;
    }

    public void setFront_3(String front_3) {
        this.front_3 = front_3;
    }

    public String getBack_1() {
        return back_1;
    }

    public void setBack_1(String back_1) {
        this.back_1 = back_1;
    }

    public String getBack_2() {
        return back_2;
    }

    public void setBack_2(String back_2) {
        this.back_2 = back_2;
    }

    public String getBack_3() {
        return back_3;
    }

    public void setBack_3(String back_3) {
        this.back_3 = back_3;
    }
}
