// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: it needs Baidu's servers.
// It reports the location a run sets: once when started, and again each time a new one is set
// while it runs, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static final List<LocationClient> STARTED = new ArrayList<LocationClient>();
    private static BDLocation current;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    /** Where the phone is now. */
    public static void setLocation(double latitude, double longitude, String address) {
        current = new BDLocation(latitude, longitude, address,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        for (LocationClient client : new ArrayList<LocationClient>(STARTED)) {
            client.report();
        }
    }

    public void setLocOption(LocationClientOption option) {
        // The option is only stored and never read here, so scan span and the other settings
        // change nothing; the SDK uses them to decide how and how often it locates.
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return STARTED.contains(this);
    }

    public void start() {
        if (!isStarted()) {
            STARTED.add(this);
            report();
        }
    }

    public void stop() {
        STARTED.remove(this);
    }

    private void report() {
        final BDLocation location = current;
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
