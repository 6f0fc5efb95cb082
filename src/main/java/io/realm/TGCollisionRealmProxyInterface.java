/*
 * Declares realmGet$/realmSet$ pairs for nine TGCollision fields. uuid, vehicleId and place are
 * strings, created is a long, collisionType and finish are ints, and location, video and picture
 * are typed TGLocation, TGVideo and TGPicture. Each setter takes the type its getter returns.
 */
package io.realm;

import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.TGVideo;

public interface TGCollisionRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$vehicleId();
    public void realmSet$vehicleId(String value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public int realmGet$collisionType();
    public void realmSet$collisionType(int value);
    public int realmGet$finish();
    public void realmSet$finish(int value);
    public String realmGet$place();
    public void realmSet$place(String value);
    public TGLocation realmGet$location();
    public void realmSet$location(TGLocation value);
    public TGVideo realmGet$video();
    public void realmSet$video(TGVideo value);
    public TGPicture realmGet$picture();
    public void realmSet$picture(TGPicture value);
}
