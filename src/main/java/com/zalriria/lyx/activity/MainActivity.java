/*
 * Shows one fragment at a time in main_content, swapping it on tab clicks, and starts other
 * activities for the three entries. While the screen exists, it listens for the locate broadcast.
 * That broadcast starts the location client and asks HomeFragment for the vehicle position. The
 * location client is initialised in onCreate and stopped in onDestroy, after the receiver is
 * unregistered. On creation it may also ask the server for a newer app version and store the
 * outcome in LoginActivity.needUpdate.
 */
package com.zalriria.lyx.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGAppVersion;
import com.zalriria.lyx.ui.fragment.DeviceSysFragment;
import com.zalriria.lyx.ui.fragment.HomeFragment;
import com.zalriria.lyx.ui.fragment.MyFragment;
import com.zalriria.lyx.ui.fragment.OnlineTradeListFragment;
import com.zalriria.lyx.utils.TGLocationClient;

/**
 * The main screen after login: the home, device, mall and "my" pages, a tab each, and entries to
 * the 4S shop, the vouchers and the user's vehicles.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** Sent by the home page's locate button. */
    public static final String ACTION_START_LOCATION_SERVICE = "com.zalriria.lyx.start.locationservice.action";

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only fires while this screen
     * exists.
     */
    private final BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TGLocationClient.shareInstance.Start();
            HomeFragment.requestVehicleLocation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Every id here must exist in activity_main, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.tab_home, R.id.tab_device, R.id.tab_trade, R.id.tab_my,
                R.id.entry_4s, R.id.entry_vouchers, R.id.entry_vehicles}) {
            findViewById(id).setOnClickListener(this);
        }
        // On recreation the fragment manager restores the shown page itself, so only a fresh start
        // puts the home page in.
        if (savedInstanceState == null) {
            showPage(new HomeFragment());
        }
        TGLocationClient.shareInstance.initLocationClient();
        registerReceiver(mLocationReceiver, new IntentFilter(ACTION_START_LOCATION_SERVICE));
        // The version query runs only when LoginActivity.updateCheck is true at creation time.
        if (LoginActivity.updateCheck) {
            checkAppUpdate();
        }
        // Logout finishes the activities registered here before the login screen opens.
        App.getInstance().addLoggedInActivity(this);
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mLocationReceiver);
        TGLocationClient.shareInstance.Stop();
    }

    /** A newer version on the server is downloaded and installed by TGCache. */
    private void checkAppUpdate() {
        TGCache.shareInstance.getNewVersion(new TGResponseHandler<TGAppVersion>() {
            @Override
            public void onComplete(int code, String msg, TGAppVersion data) {
                // needUpdate turns true whenever any version object comes back, whatever the code
                // is; a null data sets it to false.
                LoginActivity.needUpdate = data != null;
            }
        });
    }

    private void showPage(Fragment page) {
        // replace drops the current page, so each tab click builds a new fragment and loses the
        // old one's state. No back-stack entry is added, so the back key leaves the activity
        // instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, page).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showPage(new HomeFragment());
                break;
            case R.id.tab_device:
                showPage(new DeviceSysFragment());
                break;
            case R.id.tab_trade:
                showPage(new OnlineTradeListFragment());
                break;
            case R.id.tab_my:
                showPage(new MyFragment());
                break;
            case R.id.entry_4s:
                startActivity(new Intent(this, My4sActivity.class));
                break;
            case R.id.entry_vouchers:
                startActivity(new Intent(this, VouchersManagerActivity.class));
                break;
            case R.id.entry_vehicles:
                startActivity(new Intent(this, VehicleManagerActivity.class));
                break;
            default:
                break;
        }
    }
}
