/*
 * Turns one coordinate into an address with a reverse-geocoding request and hands the address over
 * later through a callback. Each constructor creates the GeoCoder, registers a listener that
 * stores the address and sets the completion flag, then sends the request and records the start
 * time. loadGps polls that flag on a background thread once a second. It stops when the flag is
 * set or ten seconds after construction have passed, then posts whatever address is held to a
 * Handler that invokes the callback. The two volatile fields are the state that the listener and
 * the polling thread share.
 */
package com.zalriria.lyx.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGTrack;

public class GpsGeoUtil {

    public interface GpsCallBack{
        public abstract void getAddr(String addr);
    }
    /**
     * Written by the geocoder listener and read by the polling thread; it stays null if no result
     * arrives before the timeout.
     */
    private volatile String place;
    private TGCollision data;
    private volatile boolean complete = false;
    private GeoCoder mSearch;
    private String id;
    private long start;
    /**
     * Measured from the time recorded in the constructor, not from the loadGps call.
     */
    private long TIME_OUT = 10000;  //ms
    private TGTrack dataTrack;

    public GpsGeoUtil(LatLngParcel ll)
    {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result leaves complete false, so loadGps waits out the full timeout.
                if (result != null) {

                    place = result.getAddress();
                    complete = true;

                }

            }
        });

        {
            start = System.currentTimeMillis();
            LatLngParcel llp = ll;

            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(llp.getLatLng()));
        }
    }

    public GpsGeoUtil(TGCollision itemData){
        data = itemData;
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null) {
                    place = result.getAddress();
                    complete = true;

                    }

            }
        });

        {
            start = System.currentTimeMillis();
            // Without a location no request is sent, so loadGps delivers null after about ten
            // seconds.
            if(itemData.getLocation() != null)
            {
                LatLngParcel llp = new LatLngParcel(itemData.getLocation().getLat(),itemData.getLocation().getLon());

                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(llp.getLatLng()));
            }
        }
    }

    public void loadGps(final GpsCallBack callBack)
    {
        // The no-argument Handler binds to the calling thread's Looper, so loadGps must be called
        // on a thread that has one, and the callback runs on that thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String addr = (String)msg.obj;
                callBack.getAddr(addr);

            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                // With a 1000 ms sleep, completion is noticed up to about a second late; an
                // interrupt is only printed and polling goes on.
                while(!complete) {
                    long time = System.currentTimeMillis();
                    if(time - start > TIME_OUT)  {
                        break;
                    }

                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                if (complete) {
                    Log.i("GPS 解析","解析完成");
                }
                try {

                    Message message = Message.obtain();
                    // Sent even after a timeout, so in that case the callback receives null.
                    message.obj = place;
                    handler.sendMessage(message);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
