/*
 * Holds app-wide constants, mutable id strings and a Handler that records upload progress. Each id
 * accessor prefers its static field when that field is non-empty. Otherwise it falls back to the
 * first TGUser stored in Realm, and it returns null when neither exists. The Handler turns an
 * UPLOAD message carrying a TGBlock into a TGProcess row, all inside one Realm write transaction.
 */
package com.zalriria.lyx.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalriria.lyx.model.TGUser;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGProcess;
import com.zalriria.lyx.proto.TGProtoCache;

public class TGGlobal {
    public static final String DOWNLOAD_APK_FILE_SUFFIX = ".apk";
    public static final int ERR_INTERNAL = -1;
    public static final int ERR_SERVER = -2;
    public static final int SUCCESS = 0;

    public static final int UPLOAD = 1;

    public static final int ACC_ON = 0;
    public static final int ACC_OFF = 1;
    public static final int ACC_GO = 2;

    public static final int fetchSize = 5;

    public static final String wxAppID = "";

    public static String vehicleId = "";
    public static String userId = "";
    public static String deviceId = "";
    public static String shopId = "";

    /**
     * 7 * 24 * 3600 * 1000 = 604,800,000, which fits in an int before it is widened to long.
     */
    public static final long millisecondOneWeek = 7 * 24 * 3600 * 1000;

    public static String vehicleId(){
        String vid = null;
        // Example: vehicleId "" with a stored user whose vehicle id is "V1" returns "V1", while
        // vehicleId "" with no user returns null. userId(), deviceId() and shopId() follow the
        // same order.
        if(!"".equals(vehicleId) && vehicleId != null){
            vid = vehicleId;
        }else if(getUser()!= null){
            vid =  getUser().getVehicleId();
        }
        return vid;
    }

    public static String userId(){
        String id = null;
        if(!"".equals(userId) && userId != null){
            id = userId;
        }else if(getUser()!= null){
            id =  getUser().getUserId();
        }
        return id;
    }

    public static String deviceId(){
        String id = null;
        if(!"".equals(deviceId) && deviceId != null){
            id = deviceId;
        }else if(getUser()!= null){
            // The fallback for the device id is the user's IMEI field.
            id =  getUser().getImei();
        }
        return id;
    }

    public static String shopId(){
        String id = null;
        if(!"".equals(shopId) && shopId != null){
            id = shopId;
        }else if(getUser()!= null){
            id =  getUser().getShopId();
        }
        return id;
    }

    public static TGUser getUser(){
        // findFirst yields null on an empty table, and the accessors treat that as having no
        // fallback.
        TGUser user = TGAppHelper.RealmDB().where(TGUser.class).findFirst();
        return user;
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that initializes
     * TGGlobal, so handleMessage runs on that thread.
     */
    public static Handler handler = new Handler(){
        /**
         * 接受到消息后处理
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TGGlobal.UPLOAD:
                    Bundle data = msg.getData();
                    TGMessage.TGBlock block = (TGMessage.TGBlock) data.getSerializable("tgblock");

                    // The transaction opens before the lookup and createObject because Realm
                    // allows object creation and field writes only inside a write transaction.
                    TGAppHelper.RealmDB().beginTransaction();
                    TGProcess process = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", block.getFile()).findFirst();
                    // When isFetchProcess returns false, a new TGProcess is created. Otherwise the
                    // row found by FilePath is updated in place.
                    if(!TGProtoCache.isFetchProcess(block)){
                        process = TGAppHelper.RealmDB().createObject(TGProcess.class);
                    }
                    process.setTotal(block.getProcess().getTotal());
                    process.setOffset(block.getProcess().getOffset());
                    process.setBlock(block.getProcess().getBlock());
                    process.setFilePath(block.getFile());
                    // Records the local wall-clock time of this write in milliseconds.
                    process.setTime(System.currentTimeMillis());
                    Log.d("TcpClientHandler", "--offset=" + block.getProcess().getOffset() + ",block=" + block.getProcess().getBlock() + ",total=" + block.getProcess().getTotal());
                    TGAppHelper.RealmDB().commitTransaction();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

}
