/*
 * A Realm model keyed by id. Its getters read through realmGet$, so a managed instance is read
 * from the database. setVehicleId is its only public setter, and it ties the violation to a
 * vehicle by an id string rather than a Realm link. money, fen and date are kept as text, so no
 * number or date parsing happens here. city and vehicleId have no public getter.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGViolationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 违章: one traffic violation of a vehicle, one row per id.
 */
public class TGViolation extends RealmObject implements TGViolationRealmProxyInterface {
    /**
     * Unique per row: a plain insert of an existing id fails, while copyToRealmOrUpdate replaces
     * the stored violation.
     */
    @PrimaryKey
    private String id;
    private String act;
    private String vehicleId;
    private String area;
    private String money;
    private String city;
    private String fen;
    private String date;

    public String getId() {
        return realmGet$id();
    }

    public String getDate() {
        return realmGet$date();
    }

    public String getArea() {
        return realmGet$area();
    }

    public String getMoney() {
        return realmGet$money();
    }

    public String getFen() {
        return realmGet$fen();
    }

    public String getAct() {
        return realmGet$act();
    }

    public void setVehicleId(String vehicleId) {
        // Goes through realmSet$, so a managed violation must be changed inside a write
        // transaction.
        realmSet$vehicleId(vehicleId);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$act() {
        return act;
    }

    @Override
    public void realmSet$act(String value) {
        this.act = value;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public void realmSet$vehicleId(String value) {
        this.vehicleId = value;
    }

    @Override
    public String realmGet$area() {
        return area;
    }

    @Override
    public void realmSet$area(String value) {
        this.area = value;
    }

    @Override
    public String realmGet$money() {
        return money;
    }

    @Override
    public void realmSet$money(String value) {
        this.money = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public String realmGet$fen() {
        return fen;
    }

    @Override
    public void realmSet$fen(String value) {
        this.fen = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }
}
