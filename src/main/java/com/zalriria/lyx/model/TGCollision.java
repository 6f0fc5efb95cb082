/*
 * Describes one collision event as a Realm object keyed by uuid. It holds the vehicle id, a place
 * name, a type code, a created time and a processing flag. It also links to a TGLocation, a
 * TGVideo and a TGPicture. Getters and setters route through realmGet$ and realmSet$, so a managed
 * proxy can resolve both the linked objects and the plain fields from storage, while an unmanaged
 * instance just holds references.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGCollisionRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 碰撞信息
 */
public class TGCollision extends RealmObject implements TGCollisionRealmProxyInterface {

    @PrimaryKey
    public String uuid;//physical key
    /**
     * finish starts at 0, so a newly built collision counts as not processed until setFinish(1) is
     * called; values other than 0 and 1 are given no meaning here.
     */
    public int finish = 0;//1.finish，0:未处理完成
    /**
     * place starts as an empty string rather than null, so getPlace on a fresh unmanaged object
     * returns "" when no place was set.
     */
    public String place = "";//发生地点

    public String vehicleId;//车辆ID
    /**
     * location, video and picture are links to other Realm objects; on an unmanaged instance, each
     * stays null until its setter is called.
     */
    public TGLocation location;//发生位置
    public TGVideo video;//视频
    public TGPicture picture;//图片

    public int collisionType;//类型
    /**
     * created stays 0 until setCreated is called.
     */
    public long created;//时间

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public int getFinish() {
        return realmGet$finish();
    }

    public void setFinish(int finish) {
        realmSet$finish(finish);
    }

    public String getPlace() {
        return realmGet$place();
    }

    public void setPlace(String place) {
        realmSet$place(place);
    }

    public String getVehicleId() {
        return realmGet$vehicleId();
    }

    public void setVehicleId(String vehicleId) {
        realmSet$vehicleId(vehicleId);
    }

    public TGLocation getLocation() {
        return realmGet$location();
    }

    public void setLocation(TGLocation location) {
        realmSet$location(location);
    }

    public TGVideo getVideo() {
        return realmGet$video();
    }

    public void setVideo(TGVideo video) {
        realmSet$video(video);
    }

    public TGPicture getPicture() {
        return realmGet$picture();
    }

    public void setPicture(TGPicture picture) {
        realmSet$picture(picture);
    }

    public int getCollisionType() {
        return realmGet$collisionType();
    }

    public void setCollisionType(int collisionType) {
        realmSet$collisionType(collisionType);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    @Override
    public int realmGet$collisionType() {
        return collisionType;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public int realmGet$finish() {
        return finish;
    }

    @Override
    public TGLocation realmGet$location() {
        return location;
    }

    @Override
    public TGPicture realmGet$picture() {
        return picture;
    }

    @Override
    public String realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public String realmGet$vehicleId() {
        return vehicleId;
    }

    @Override
    public TGVideo realmGet$video() {
        return video;
    }

    @Override
    public void realmSet$collisionType(int collisionType) {
        this.collisionType = collisionType;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$finish(int finish) {
        this.finish = finish;
    }

    @Override
    public void realmSet$location(TGLocation location) {
        this.location = location;
    }

    @Override
    public void realmSet$picture(TGPicture picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$place(String place) {
        this.place = place;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$vehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public void realmSet$video(TGVideo video) {
        this.video = video;
    }
}
