/*
 * Stores one error code entry as a Serializable Realm object: the code, a category, a description,
 * detail text, a created time and the vehicle id. Getters and setters go through realmGet$ and
 * realmSet$, so a managed Realm proxy can serve the stored values.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGErrorCodeRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 故障码
 */
public class TGErrorCode extends RealmObject implements Serializable, TGErrorCodeRealmProxyInterface {

    /**
     * code is the primary key, so a given code cannot be stored as two rows, even when the two
     * entries carry different vehicleId values.
     */
    @PrimaryKey
    private String code;
    private String category;
    private String description;
    private String detail;
    /**
     * Unlike the other fields, created is public, but it should still be read through getCreated:
     * a managed Realm proxy serves the stored value only through the accessor.
     */
    public long created;
    private String vehicleId;


    /**
     * Returns 0 for an entry whose created time was never set.
     */
    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public void realmSet$vehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
