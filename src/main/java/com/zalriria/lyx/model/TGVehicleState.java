/*
 * Only a getter with no setter or constructor, so location stays null unless set by reflection.
 */
package com.zalriria.lyx.model;

/**
 * 车辆状态: the vehicle's last known position, as the backend's vehicle state sends it.
 */
public class TGVehicleState {
    private TGLocation location;

    public TGLocation getLocation() {
        return location;
    }
}
