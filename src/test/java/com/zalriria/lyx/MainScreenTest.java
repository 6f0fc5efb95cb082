/*
 * Runs the main screen after a real login: its tabs and entries, the home map with the vehicle and
 * user markers, the push message centre, the app's self-update and the message store. loggedIn and
 * tab are shared with DeviceScreensTest. loggedIn signs in with auto-login off and opens
 * MainActivity from the intent that LoginActivity started. tab clicks a tab and lets
 * AppStartTest.settle finish its loading. Map checks read the map's overlays as MarkerOptions, in
 * the order the app added them.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.android.tpush.XGPushServer;
import com.zalriria.lyx.activity.DriverLogsActivity;
import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.MessageDetailActivity;
import com.zalriria.lyx.activity.MessageListActivity;
import com.zalriria.lyx.activity.My4sActivity;
import com.zalriria.lyx.activity.PictureListActivity;
import com.zalriria.lyx.activity.VehicleManagerActivity;
import com.zalriria.lyx.activity.VideoListActivity;
import com.zalriria.lyx.activity.VouchersManagerActivity;
import com.zalriria.lyx.utils.TGAppManager;
import com.zalriria.lyx.xingge.common.NotificationService;
import com.zalriria.lyx.xingge.po.XGNotification;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its home page and the message centre, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Logs the seeded user in from the app's start and opens the main screen. */
    static MainActivity loggedIn() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.auto_login)).setChecked(false);
        login.findViewById(R.id.sign_in_button).performClick();
        // Returns as soon as LoginActivity has queued a next activity or shown a toast. After a
        // failed login there is no intent, and open receives null.
        AppStartTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return AppStartTest.open(shadowOf(login).getNextStartedActivity(), MainActivity.class);
    }

    /** Shows a tab's page. */
    static void tab(MainActivity main, int tabId) throws Exception {
        main.findViewById(tabId).performClick();
        AppStartTest.settle();
    }

    /** J8/1: each page and each entry opens. */
    @Test
    public void showsEachPageAndEntry() throws Exception {
        MainActivity main = loggedIn();
        assertNotNull(main.findViewById(R.id.btn_home_drive_logs));
        tab(main, R.id.tab_device);
        assertNotNull(main.findViewById(R.id.sensi_layout));
        tab(main, R.id.tab_trade);
        assertNotNull(main.findViewById(R.id.trade_online_grid));
        tab(main, R.id.tab_my);
        assertEquals("用户名：13800000001", ((TextView) main.findViewById(R.id.username)).getText().toString());
        AppStartTest.clickOpens(main, R.id.entry_4s, My4sActivity.class);
        AppStartTest.clickOpens(main, R.id.entry_vouchers, VouchersManagerActivity.class);
        AppStartTest.clickOpens(main, R.id.entry_vehicles, VehicleManagerActivity.class);
        AppStartTest.screenshot(main, "target/main.png");

        // the user leaves the "my" page before its points come; home shows one map each time
        tab(main, R.id.tab_home);
        // This click has no settle, so the page is left while its data is still loading, before
        // going back home.
        main.findViewById(R.id.tab_my).performClick();
        tab(main, R.id.tab_home);
        // Home map fragments are counted at the top level and one level down, since a page may
        // hold the map as a child fragment. A count above 1 means leaving early left a second map
        // behind.
        int maps = 0;
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            maps += page instanceof com.zalriria.lyx.ui.fragment.HomeMapFragment ? 1 : 0;
            for (android.support.v4.app.Fragment child : page.getChildFragmentManager().getFragments()) {
                maps += child instanceof com.zalriria.lyx.ui.fragment.HomeMapFragment ? 1 : 0;
            }
        }
        assertEquals(1, maps);
    }

    /** J7: the vehicle and the user on the map and their distance; locate asks again; the toggle is kept; the buttons open their screens. */
    @Test
    public void homeShowsTheVehicle() throws Exception {
        MainActivity main = loggedIn();
        MapView map = (MapView) main.findViewById(R.id.support_map_fragment);
        TextView distance = (TextView) main.findViewById(R.id.txt_map_thumb_button);
        AppStartTest.waitFor(() -> distance.getText().toString().endsWith("km"));
        // The seeded positions put the vehicle first and the phone second. The distance between
        // them is shown with one decimal and a km suffix, here 2.8km.
        assertMarkers(map, 31.272737, 120.743591, 31.296266, 120.733165);
        assertEquals("2.8km", distance.getText().toString());

        // The phone's location reaches the user marker and the label once locate is pressed.
        LocationClient.setLocation(31.30, 120.60, "苏州");
        // Waiting on the new latitude ensures the markers have been rebuilt before they are
        // checked.
        locate(main, map, 31.30);
        assertMarkers(map, 31.272737, 120.743591, 31.30, 120.60);
        // From the vehicle to the new phone position is 14.0 km, mostly east–west.
        assertEquals("14.0km", distance.getText().toString());
        // The vehicle moves in the backend; the phone moves.
        JsonObject location = AppStartTest.backend.list("vehicles").get(0).getAsJsonObject()
                .getAsJsonObject("state").getAsJsonObject("location");
        location.addProperty("lat", 31.35);
        location.addProperty("lon", 120.75);
        Thread.sleep(3100); // past locate's 3 s limit, which the app keeps in real time
        // This wait is on the vehicle marker's new latitude; the phone has not moved, and the two
        // are 15.3 km apart.
        locate(main, map, 31.35);
        assertEquals("15.3km", distance.getText().toString());
        LocationClient.setLocation(31.20, 120.70, "苏州");
        Thread.sleep(3100);
        locate(main, map, 31.20);
        assertMarkers(map, 31.35, 120.75, 31.20, 120.70);
        // Both markers now show the moved vehicle and the moved phone, 17.4 km apart.
        assertEquals("17.4km", distance.getText().toString());

        main.findViewById(R.id.second_map_thumb_button).performClick();
        assertEquals(View.GONE, distance.getVisibility());
        tab(main, R.id.tab_my);
        tab(main, R.id.tab_home);
        // The view is looked up again instead of reusing distance, because returning home may
        // build a new page, and the hidden state must carry over to it.
        assertEquals(View.GONE, main.findViewById(R.id.txt_map_thumb_button).getVisibility());

        main.findViewById(R.id.ibt_message).performClick();
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppStartTest.clickOpens(main, R.id.btn_home_drive_logs, DriverLogsActivity.class);
        AppStartTest.clickOpens(main, R.id.btn_home_video_list, VideoListActivity.class);
        main.findViewById(R.id.btn_home_capture_remote).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        shadowOf(choices).performItemClick(0);
        // The toast appears only after the capture request chosen as item 0 is answered.
        AppStartTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Presses locate and waits until the map shows a marker at the latitude. */
    private static void locate(MainActivity main, MapView map, double latitude) throws Exception {
        main.findViewById(R.id.first_map_thumb_button).performClick();
        // Exact double comparison holds because the test's latitudes pass to the markers
        // unchanged.
        AppStartTest.waitFor(() -> map.getMap().getOverlays().stream().anyMatch(o -> ((MarkerOptions) o).getPosition().latitude == latitude));
    }

    /** The vehicle's marker, then the user's. */
    private static void assertMarkers(MapView map, double vehicleLat, double vehicleLon, double userLat, double userLon) {
        List<?> markers = map.getMap().getOverlays();
        assertEquals(2, markers.size());
        // Both markers are joined into one string, so a failure shows all four coordinates at
        // once.
        assertEquals(vehicleLat + "," + vehicleLon + " " + userLat + "," + userLon,
                position(markers.get(0)) + " " + position(markers.get(1)));
    }

    private static String position(Object marker) {
        com.baidu.mapapi.model.LatLng at = ((MarkerOptions) marker).getPosition();
        return at.latitude + "," + at.longitude;
    }

    /** J8: push messages list newest first, open, delete; a capture message opens its list. */
    @Test
    public void messageCentre() throws Exception {
        MainActivity main = loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        // The third argument is the push's custom content. Type 0 is expected to show as a plain
        // message, and type 2 to open the capture picture list.
        XGPushServer.pushNotification(app, "保养提醒", "您的爱车该保养了", "{\"type\":0}");
        XGPushServer.pushNotification(app, "远程抓拍", "抓拍完成", "{\"type\":2}");
        // Idling lets the push handling store both messages before the list opens.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ibt_message).performClick();
        MessageListActivity messages = AppStartTest.open(shadowOf(main).getNextStartedActivity(), MessageListActivity.class);
        ListView list = ((PullToRefreshListView) messages.findViewById(R.id.query_message_list)).getRefreshableView();
        AppStartTest.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // The later push is listed first.
        assertEquals("远程抓拍", ((XGNotification) list.getAdapter().getItem(0)).getTitle());

        shadowOf(list).performItemClick(1);
        MessageDetailActivity detail = AppStartTest.open(shadowOf(messages).getNextStartedActivity(), MessageDetailActivity.class);
        assertEquals("标题：保养提醒", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("类型：普通消息", ((TextView) detail.findViewById(R.id.msg_type)).getText().toString());

        shadowOf(list).performItemClick(0);
        assertEquals(PictureListActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

        // Long-pressing row 1, the older maintenance message, and confirming deletes it, leaving
        // only the capture message.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("远程抓拍", ((XGNotification) list.getAdapter().getItem(0)).getTitle());
    }

    /** J26: a newer app on the server is downloaded. */
    @Test
    public void aNewerAppIsDownloaded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Lowering the installed version name to 0.9 makes the server's app newer, so login starts
        // the download by itself.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        loggedIn();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download id is private in TGAppManager, so reflection reads it from shareInstance to
        // find the enqueued request.
        java.lang.reflect.Field id = TGAppManager.class.getDeclaredField("mDownloadId");
        id.setAccessible(true);
        DownloadManager.Request request = shadowOf(downloads).getRequest((Long) id.get(TGAppManager.shareInstance));
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/lyx_1.0.apk"));
    }

    @Test
    public void messageStorePagesNewestFirstAndDeletes() {
        NotificationService store = NotificationService.getInstance(RuntimeEnvironment.getApplication());
        // The store may already hold messages, so counts are checked relative to before.
        int before = store.getCount();
        for (int i = 1; i <= 5; i++) {
            // Titles t1 to t5 get times one minute apart with t5 the latest, and the store pages
            // newest first by that time.
            store.save(new XGNotification(0, i, "t" + i, "c", null, 1, "2026-12-14 10:0" + i + ":00", 0));
        }
        // Pages start at 1. With a page size of 2, page 1 holds t5 and t4, page 2 holds t3 and t2,
        // and page 3 holds only t1.
        List<XGNotification> first = store.getScrollData(1, 2, "");
        assertEquals("t5", first.get(0).getTitle());
        assertEquals("t4", first.get(1).getTitle());
        assertEquals("t1", store.getScrollData(3, 2, "").get(0).getTitle());
        // The third argument filters the list; "3" brings t3 first.
        assertEquals("t3", store.getScrollData(1, 10, "3").get(0).getTitle());
        store.delete(first.get(0).getId());
        // Deleting t5 by id leaves four of the five added messages, and t4 becomes the newest.
        assertEquals(before + 4, store.getCount());
        assertEquals("t4", store.getScrollData(1, 2, "").get(0).getTitle());
    }
}
