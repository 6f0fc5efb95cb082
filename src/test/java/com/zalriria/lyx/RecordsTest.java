/*
 * Walks the driving-record screens reached from the logged-in main screen: the track list and its
 * map, the alarm list with its photo pager, video and share, remote capture and its list,
 * violations, and fault codes. Every list is a PullToRefreshListView, so a test pulls through
 * AppStartTest.pull and then polls the inner ListView's adapter count with waitFor until the
 * server page is in. Rows are built by calling the adapter's getView directly, and item clicks go
 * through Robolectric shadows. Each started activity is taken from getNextStartedActivity and
 * brought up with AppStartTest.open. Confirm dialogs are answered by confirm().
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalriria.lyx.activity.DriverLogsActivity;
import com.zalriria.lyx.activity.DrivingTrackDetailActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.ErrorCodeActivity;
import com.zalriria.lyx.activity.PictureActivity;
import com.zalriria.lyx.activity.PictureListActivity;
import com.zalriria.lyx.activity.VehicleManageInfoActivity;
import com.zalriria.lyx.activity.VideoListActivity;
import com.zalriria.lyx.activity.VideoPictureActivity;
import com.zalriria.lyx.activity.ViewPlayLocalActivity;
import com.zalriria.lyx.activity.ViolationActivity;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGErrorCode;
import com.zalriria.lyx.model.TGTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Driving records from the main screen: tracks, alarms, captures, violations, faults. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Returns the ListView inside the pull-to-refresh wrapper with this id; callers get the
     * wrapper back through getParent() when they need to pull.
     */
    private static ListView list(android.app.Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /**
     * Reads the text of one TextView inside a row view as a String.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** J9: tracks newest first, 5 a page; one opens on the map; a long press deletes it. */
    @Test
    public void tracks() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        DriverLogsActivity logs = AppStartTest.clickOpens(main, R.id.btn_home_drive_logs, DriverLogsActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) logs.findViewById(R.id.track_list);
        ListView tracks = pull.getRefreshableView();
        // A pull with true loads a page: the first gives 5 tracks, and the second adds the last 2
        // for a total of 7.
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> tracks.getAdapter().getCount() == 5);
        assertEquals(5, tracks.getAdapter().getCount());
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> tracks.getAdapter().getCount() == 7);
        assertEquals(7, tracks.getAdapter().getCount());
        TGTrack newest = (TGTrack) tracks.getAdapter().getItem(0);
        assertEquals("t7", newest.getTrackId());
        // A null convertView makes the adapter build a fresh row for the newest track.
        View row = tracks.getAdapter().getView(0, null, tracks);
        assertEquals("起：苏州市工业园区", text(row, R.id.track_start_place));
        // Only the shape of the date and time is checked, not their values.
        assertTrue(text(row, R.id.track_start_time_ymd).matches("\\d{4}/\\d{2}/\\d{2}"));
        assertTrue(text(row, R.id.track_start_time_hms).matches("\\d{2}:\\d{2}:\\d{2}"));

        shadowOf(tracks).performItemClick(0);
        DrivingTrackDetailActivity detail = AppStartTest.open(shadowOf(logs).getNextStartedActivity(), DrivingTrackDetailActivity.class);
        MapView map = (MapView) detail.findViewById(R.id.support_map_fragment);
        // More than two overlays means the track has been drawn; the loop then keeps the last
        // PolylineOptions it finds.
        AppStartTest.waitFor(() -> map.getMap().getOverlays().size() > 2);
        PolylineOptions line = null;
        for (Object overlay : map.getMap().getOverlays()) {
            if (overlay instanceof PolylineOptions) {
                line = (PolylineOptions) overlay;
            }
        }
        // The line passes through the three locations stored for the track.
        assertEquals(3, line.getPoints().size());

        // The listener is called directly with a null view, and position 0 picks the newest track,
        // t7.
        tracks.getOnItemLongClickListener().onItemLongClick(tracks, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete 6 tracks remain, and t6 becomes the newest.
        AppStartTest.waitFor(() -> tracks.getAdapter().getCount() == 6);
        assertEquals("t6", ((TGTrack) tracks.getAdapter().getItem(0)).getTrackId());
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so the work
     * that press posted runs before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J9, J10: a row that is reused before its place is looked up shows the place of what it shows now. */
    @Test
    public void aReusedRowShowsItsOwnPlace() throws Exception {
        AppStartTest.startStandIns();
        // places the geocoder can't name: such rows look them up at each showing
        com.baidu.mapapi.search.geocode.GeoCoder.setAddress(31.29, 120.73, "");
        com.baidu.mapapi.search.geocode.GeoCoder.setAddress(31.23, 121.47, "");
        com.baidu.mapapi.search.geocode.GeoCoder.setAddress(31.27, 120.74, "");
        // Entry 6 of the backend's track list is the one held in t7; emptying its start and end
        // places makes its row ask the geocoder.
        com.google.gson.JsonObject t7 = AppStartTest.backend.list("tracks").get(6).getAsJsonObject();
        t7.addProperty("startPlace", "");
        t7.addProperty("endPlace", "");
        // The fifth collision loses its place in the same way, so its alarm row also has to look
        // it up.
        AppStartTest.backend.list("collisions").get(4).getAsJsonObject().addProperty("place", "");
        MainActivity main = MainScreenTest.loggedIn();
        DriverLogsActivity logs = AppStartTest.clickOpens(main, R.id.btn_home_drive_logs, DriverLogsActivity.class);
        ListView tracks = list(logs, R.id.track_list);
        AppStartTest.pull((View) tracks.getParent(), true);
        AppStartTest.waitFor(() -> tracks.getAdapter().getCount() == 5);
        // Row 0's view is passed as the convertView for row 1, so the view is reused before row
        // 0's lookup can answer; the asserts then check that it shows the places for row 1.
        View row = tracks.getAdapter().getView(1, tracks.getAdapter().getView(0, null, tracks), tracks);
        // the lookup answers within two seconds (it is polled once a second)
        Thread.sleep(2000);
        // settle runs whatever the lookup answers posted, so the texts are final before they are
        // read.
        AppStartTest.settle();
        assertEquals("起：苏州市工业园区", text(row, R.id.track_start_place));
        assertEquals("终：上海市静安区", text(row, R.id.track_end_place));

        VideoListActivity videos = AppStartTest.clickOpens(main, R.id.btn_home_video_list, VideoListActivity.class);
        ListView alarms = list(videos, R.id.query_video_list);
        AppStartTest.pull((View) alarms.getParent(), true);
        AppStartTest.waitFor(() -> alarms.getAdapter().getCount() == 4);
        // The same reuse on the alarm list: the view built for row 0 becomes row 1's view.
        row = alarms.getAdapter().getView(1, alarms.getAdapter().getView(0, null, alarms), alarms);
        Thread.sleep(2000);
        AppStartTest.settle();
        assertEquals("苏州市工业园区", text(row, R.id.movie_addr));
    }

    /** J10: driving and parking alarms; photos front and back, full screen; video; share; delete. */
    @Test
    public void alarms() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        VideoListActivity videos = AppStartTest.clickOpens(main, R.id.btn_home_video_list, VideoListActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) videos.findViewById(R.id.query_video_list);
        ListView alarms = pull.getRefreshableView();
        // One pull brings all 4 alarms.
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> alarms.getAdapter().getCount() == 4);
        assertEquals(4, alarms.getAdapter().getCount());
        TGCollision newest = (TGCollision) alarms.getAdapter().getItem(0);
        assertEquals("c4", newest.getUuid());
        // The newest alarm, c4, is labelled as a parking alarm in its row.
        assertEquals("停车监控", text(alarms.getAdapter().getView(0, null, alarms), R.id.movie_type));

        shadowOf(alarms).performItemClick(0);
        VideoPictureActivity photos = AppStartTest.open(shadowOf(videos).getNextStartedActivity(), VideoPictureActivity.class);
        // The pager shows position 1 of 2 once the photos load: the front photo first, then the
        // back one.
        AppStartTest.waitFor(() -> "1".equals(text(photos.getWindow().getDecorView(), R.id.positionTxt)));
        assertEquals("2", text(photos.getWindow().getDecorView(), R.id.totalTxt));
        ImageView photo = (ImageView) photos.findViewById(R.id.photographview);
        assertNotNull(photo.getDrawable());
        // Swiping moves to the second photo, and the title changes to the back-photo string.
        AppStartTest.swipe(photo, true);
        AppStartTest.waitFor(() -> "2".equals(text(photos.getWindow().getDecorView(), R.id.positionTxt)));
        assertEquals(photos.getString(R.string.title_query_back_photograph), text(photos.getWindow().getDecorView(), R.id.titlebar_title));

        // video_btn switches the page to video, and play_img opens a dialog of choices; item 0
        // starts the player on the front video.
        photos.findViewById(R.id.video_btn).performClick();
        photos.findViewById(R.id.play_img).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        shadowOf(choices).performItemClick(0);
        ViewPlayLocalActivity player = AppStartTest.open(shadowOf(photos).getNextStartedActivity(), ViewPlayLocalActivity.class);
        assertTrue(player.getIntent().getStringExtra("url").endsWith("/files/front.mp4"));
        // The test waits for the latest dialog to close before tapping the video surface; one tap
        // on its first child finishes the player.
        AppStartTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup video = (ViewGroup) player.findViewById(R.id.surface_view);
        video.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());

        // Sharing looks for this package first, so wechat() installs its package info; the
        // confirmed share then starts WXEntryActivity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat());
        photos.findViewById(R.id.titlebar_right_text).performClick();
        confirm();
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zalriria.lyx.wxapi.WXEntryActivity", shared.getComponent().getClassName());

        // Delete, then confirm; the page finishes once the delete is answered, and the success
        // toast follows.
        photos.findViewById(R.id.delete_btn).performClick();
        confirm();
        AppStartTest.waitFor(photos::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        shadowOf(videos).receiveResult(shadowOf(videos).getNextStartedActivity() == null ? new Intent(videos, VideoPictureActivity.class) : null, 1, null);
    }

    /** Photos as the server may hand them: no jpg among them, a body that is no image, a portrait seen twice. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosThatAreNotPlainLandscapeJpgs() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        // The API path segment is replaced to give the root of the backend's file routes, where
        // front.mp4, back.mp4 and portrait.jpg are served.
        String files = AppStartTest.backend.baseUri().replace("/api/v1", "/files/");
        for (com.google.gson.JsonElement collision : AppStartTest.backend.list("collisions")) {
            com.google.gson.JsonObject picture = collision.getAsJsonObject().getAsJsonObject("picture");
            String uuid = collision.getAsJsonObject().get("uuid").getAsString();
            // c4 and c2 get video files in place of photos, so none of their pictures is a jpg. c3
            // gets a body that is no image, even though its URL ends in .jpg. c5's front picture
            // becomes a portrait.
            if (uuid.equals("c4") || uuid.equals("c2")) {
                picture.addProperty("front_1", files + "front.mp4");
                picture.addProperty("back_1", files + "back.mp4");
            } else if (uuid.equals("c3")) {
                picture.addProperty("front_1", files + "lyx_1.0.apk?front.jpg");
                picture.addProperty("back_1", files + "lyx_1.0.apk?back.jpg");
            } else if (uuid.equals("c5")) {
                picture.addProperty("front_1", files + "portrait.jpg");
            }
        }
        VideoListActivity videos = AppStartTest.clickOpens(main, R.id.btn_home_video_list, VideoListActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) videos.findViewById(R.id.query_video_list);
        AppStartTest.pull(pull, true);
        AppStartTest.waitFor(() -> pull.getRefreshableView().getAdapter().getCount() == 4);
        // For the first two rows no photo decodes, so the view stays empty after swipe and double
        // tap; the double tap starts an activity for row 1 but not for row 0.
        for (int row : new int[]{0, 1}) {
            shadowOf(pull.getRefreshableView()).performItemClick(row);
            VideoPictureActivity photos = AppStartTest.open(shadowOf(videos).getNextStartedActivity(), VideoPictureActivity.class);
            View photo = photos.findViewById(R.id.photographview);
            AppStartTest.swipe(photo, true);
            AppStartTest.doubleTap(photo);
            assertNull(((ImageView) photo).getDrawable());
            assertEquals(row == 0, shadowOf(photos).getNextStartedActivity() == null);
            AppStartTest.close(photos);
        }

        main.findViewById(R.id.btn_home_capture_remote).performClick();
        // Item 1 of the capture dialog opens the captures list; item 0 sends a capture, as
        // remoteCapture shows.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
        PictureListActivity pictures = AppStartTest.open(shadowOf(main).getNextStartedActivity(), PictureListActivity.class);
        ListView captures = list(pictures, R.id.query_video_list);
        AppStartTest.pull((View) captures.getParent(), true);
        // This list holds 2 captures.
        AppStartTest.waitFor(() -> captures.getAdapter().getCount() == 2);
        // Row 1 has no image, so sharing, swiping and double-tapping must all leave no started
        // activity.
        shadowOf(captures).performItemClick(1);
        PictureActivity none = AppStartTest.open(shadowOf(pictures).getNextStartedActivity(), PictureActivity.class);
        none.findViewById(R.id.titlebar_right_text).performClick();
        AppStartTest.swipe(none.findViewById(R.id.photographview), true);
        AppStartTest.doubleTap(none.findViewById(R.id.photographview));
        assertNull(shadowOf(none).getNextStartedActivity());
        AppStartTest.close(none);
        // the portrait is turned on the way in, and comes back from the cache the same way
        for (int time = 0; time < 2; time++) {
            shadowOf(captures).performItemClick(0);
            PictureActivity portrait = AppStartTest.open(shadowOf(pictures).getNextStartedActivity(), PictureActivity.class);
            ImageView shown = (ImageView) portrait.findViewById(R.id.photographview);
            AppStartTest.waitFor(() -> shown.getDrawable() != null);
            // 160 by 120 shows the portrait was turned to landscape; the second opening must give
            // the same size when it reads the cached image.
            assertEquals(160, shown.getDrawable().getIntrinsicWidth());
            assertEquals(120, shown.getDrawable().getIntrinsicHeight());
            AppStartTest.close(portrait);
        }
    }

    /**
     * A PackageInfo with only the package name set, enough for the shadow package manager to list
     * the package as installed.
     */
    static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }

    /** J11: a remote capture is sent, refused within the interval; the captures list shows; one opens and is deleted. */
    @Test
    public void remoteCapture() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        // The first press sends a capture; the second comes within the 30-second interval the
        // toast names and is refused.
        for (String expected : new String[]{"发送成功！", "抓拍间隔不能小于30秒"}) {
            // Clearing the toasts lets waitFor see only the toast from this press.
            ShadowToast.reset();
            main.findViewById(R.id.btn_home_capture_remote).performClick();
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(0);
            AppStartTest.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.btn_home_capture_remote).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
        PictureListActivity pictures = AppStartTest.open(shadowOf(main).getNextStartedActivity(), PictureListActivity.class);
        ListView captures = list(pictures, R.id.query_video_list);
        // Before any pull the list already holds one row, a remote capture; a pull then brings it
        // to 3.
        AppStartTest.waitFor(() -> captures.getAdapter().getItem(0) != null);
        assertEquals(1, captures.getAdapter().getCount());
        assertEquals("远程抓拍", text(captures.getAdapter().getView(0, null, captures), R.id.movie_type));
        AppStartTest.pull((View) captures.getParent(), true);
        AppStartTest.waitFor(() -> captures.getAdapter().getCount() == 3);
        assertEquals(3, captures.getAdapter().getCount());

        shadowOf(captures).performItemClick(0);
        PictureActivity picture = AppStartTest.open(shadowOf(pictures).getNextStartedActivity(), PictureActivity.class);
        // The test waits for the image to load before deleting it.
        AppStartTest.waitFor(() -> ((ImageView) picture.findViewById(R.id.photographview)).getDrawable() != null);
        picture.findViewById(R.id.delete_btn).performClick();
        confirm();
        AppStartTest.waitFor(picture::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    /** J12: violations from the vehicle screen; one marked handled leaves the list. */
    @Test
    public void violations() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_my);
        VehicleManageInfoActivity vehicle = AppStartTest.clickOpens(main, R.id.my_vehicle, VehicleManageInfoActivity.class);
        ViolationActivity violations = AppStartTest.clickOpens(vehicle, R.id.queryBtn, ViolationActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) violations.findViewById(R.id.query_violation_list);
        AppStartTest.pull(pull, true);
        ListView rows = pull.getRefreshableView();
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals(3, rows.getAdapter().getCount());
        View newest = rows.getAdapter().getView(0, null, rows);
        assertTrue(text(newest, R.id.voilation_time).contains("2025-12-12"));
        assertTrue(text(newest, R.id.voilation_money).contains("200"));
        // Clicking a row asks to mark that violation handled; confirming removes it, leaving 2
        // with the next one on top.
        shadowOf(rows).performItemClick(0);
        confirm();
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertTrue(text(rows.getAdapter().getView(0, null, rows), R.id.voilation_time).contains("2025-12-11"));
    }

    /** J13: fault codes from the "my" page; one marked handled leaves the list. */
    @Test
    public void faultCodes() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_my);
        ErrorCodeActivity codes = AppStartTest.clickOpens(main, R.id.error_code, ErrorCodeActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) codes.findViewById(R.id.error_code_list);
        AppStartTest.pull(pull, true);
        ListView rows = pull.getRefreshableView();
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals(3, rows.getAdapter().getCount());
        View newest = rows.getAdapter().getView(0, null, rows);
        assertTrue(text(newest, R.id.error_code).contains("P0303"));
        assertTrue(text(newest, R.id.error_category).contains("发动机"));
        // A long press on the newest code asks to mark it handled, and confirm() answers yes.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        AppStartTest.waitFor(() -> "处理成功！".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets the list refresh after the toast, which puts P0302 on top.
        AppStartTest.settle();
        assertEquals("P0302", ((TGErrorCode) rows.getAdapter().getItem(0)).getCode());
    }
}
