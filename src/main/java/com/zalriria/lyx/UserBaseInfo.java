/*
 * Holds the user's GPS, the vehicle state and the user position in static fields. The static
 * setters and getters share them across the whole process. Only getUserGps replaces a missing
 * value with a default.
 */
package com.zalriria.lyx;

import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGVehicleState;

public class UserBaseInfo{
    private static LatLngParcel userGps;

    private static TGVehicleState vehicleState;
    private static TGVehicleState vehicleStatus;

    private static LatLngParcel vehicleGps;

    private static LatLngParcel position;

    public static LatLngParcel getUserGps(){
        // For null it returns AppConfig.SUZHOU_GEO_DEFAULT, so this getter never returns null,
        // unlike getUserPosition.
        return userGps == null? AppConfig.SUZHOU_GEO_DEFAULT:userGps;
    }
    public static void setUserGps(LatLngParcel gps){
        userGps = gps;
    }

    public static TGVehicleState getTGVehicleState() {
        return vehicleState;
    }

    public static void setVehicleState(TGVehicleState vState) {
        vehicleState = vState;
    }

    public static LatLngParcel getUserPosition() {
        // Returns null until setUserPosition has been called.
        return position;
    }

    public static void setUserPosition(LatLngParcel ll) {
        position = ll;
    }
}
