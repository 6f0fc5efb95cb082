/*
 * Holds app-wide constants: the log tag, the WeChat credentials, default coordinates, preference
 * names and keys, and integer codes for collision types.
 */
package com.zalriria.lyx;

import com.zalriria.lyx.model.LatLngParcel;

public class AppConfig {
    public static final String TAG = "com.zalriria.lyx";
    public static final boolean DBG = false;

    /**
     * Read by App.initWeChatSDK when it creates the WeChat API.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
    public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";

    /**
     * Returned by UserBaseInfo.getUserGps whenever no user GPS has been set.
     */
    public static final LatLngParcel SUZHOU_GEO_DEFAULT = new LatLngParcel(31.296266,120.733165);
    public static final LatLngParcel VEHICLE_GPS_DEFAULT = new LatLngParcel(31.272737503051758,120.74359130859375);

    /**
     * Groups the preference file names (NAME) and the entry keys (KEY) as string constants.
     */
    public static class PREF{
        public static final String PREF_NAME_PROTO_INFO = "pref_proto_info";
        public static final String PREF_KEY_PROTO_COUNT = "pref_key_proto_count";
        public static final String PREF_NAME_OTHER_INFO = "pref_other_info";
        public static final String PREF_KEY_SHOP_NAME = "pref_other_info_shop_name";
        public static final String PREF_KEY_DISTANCE_DISPLAY = "pref_key_distance_display";
        public static final String PREF_KEY_SHARED_USER_NO = "pref_key_share_user_id";
        public static final String PREF_KEY_SHARED_SUCCESS = "pref_key_share_user_id_success";
        public static final String PREF_KEY_STATISTICS_LAST_CLICK_TIME = "statistics_last_click_time";
        public static final String PREF_KEY_HOME_LAST_CLICK_TIME = "home_last_click_time";
        public static final String PREF_KEY_CACHE_LAST_CLICK_TIME = "cache_last_click_time";
    }


    /**
     * 碰撞信息
     */
    public static class collisionType {
        //行车告警
        public static final int COLLISION_DRIVING = 1;
        //监控告警
        public static final int COLLISION_MONITOR = 2;
        //事故抓拍
        public static final int COLLISION_CAPTURE = 3;
    }
}
