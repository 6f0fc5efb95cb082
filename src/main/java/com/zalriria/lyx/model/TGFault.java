/*
 * Stores a vehicle fault as a Realm object keyed by its code, with a description, detail text, a
 * created time and the vehicle id, all as public fields. The getters and setters route through
 * realmGet$ and realmSet$, which a managed proxy overrides so that it reads and writes the stored
 * row.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGFaultRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 故障
 */
public class TGFault extends RealmObject implements TGFaultRealmProxyInterface {

    /**
     * Because code is the primary key, a fault whose code is already stored cannot be added as a
     * second row, even for a different vehicleId.
     */
    @PrimaryKey
    public String code;
    public String description;
    public String detail;//detail描述
    /**
     * created is a long that defaults to 0; this class neither sets it nor checks it.
     */
    public long created;
    public String vehicleId;

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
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

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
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
