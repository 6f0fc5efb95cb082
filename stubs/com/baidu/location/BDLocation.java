// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: it needs Baidu's servers. A location report.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String time;

    BDLocation(double latitude, double longitude, String address, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    /** A location a run sets counts as a GPS fix. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        // Fixed at 10 m in this stub, and speed and satellite count below are fixed too; the SDK
        // reports values measured for each fix.
        return 10f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 8;
    }

    public double getAltitude() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return address;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return address;
    }
}
