/*
 * Exercises the dash-cam screens reached from the main screen's device tab, after a real login
 * against the backend and with AppStartTest's dash-cam answering. Most tests join the dash-cam's
 * hotspot first by setting the Wi-Fi SSID. Off the hotspot, the app shows a connect prompt
 * instead, and only the server is used. Replies come back asynchronously, so each step waits with
 * AppStartTest.waitFor on something visible, such as text, a toast or a row count. Dialogs are
 * answered through Robolectric's shadows, and the main looper is idled so their click handlers
 * run.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.zalriria.lyx.activity.DeviceCheckActivity;
import com.zalriria.lyx.activity.DeviceUpdateActivity;
import com.zalriria.lyx.activity.DownLoadPictureActivity;
import com.zalriria.lyx.activity.DownloadFileActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.SensibleActivity;
import com.zalriria.lyx.activity.ShowPictureActivity;
import com.zalriria.lyx.activity.SynActivity;
import com.zalriria.lyx.activity.ViewPlayLocalActivity;
import com.zalriria.lyx.utils.SwitchView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The dash-cam screens, on the dash-cam's Wi-Fi, with the dash-cam stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    /** The phone joins the dash-cam's hotspot (CarAP_ and digits of its IMEI). */
    static void joinHotspot() {
        // Robolectric's WifiManager reports this WifiInfo as the current connection, so the app
        // reads CarAP_01234 as the SSID. The connect prompt in devicePage quotes the same name.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CarAP_01234");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Uses MainScreenTest's login path, so each call starts the app from its login screen. The
     * hotspot is joined first, so the connection is in place before the device tab opens.
     */
    static MainActivity devicePage(boolean onHotspot) throws Exception {
        if (onHotspot) {
            joinHotspot();
        }
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.tab(main, R.id.tab_device);
        // the device's and the server's firmware versions have come
        AppStartTest.waitFor(() -> main.findViewById(R.id.new_dot_img).getVisibility() == View.VISIBLE);
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws Exception {
        // If waitFor ends without throwing, the assertEquals reports the text of the last toast
        // actually shown.
        AppStartTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** J27: the device number, the data plan, the new-firmware mark; off the hotspot, the connect prompt. */
    @Test
    public void devicePage() throws Exception {
        MainActivity main = devicePage(false);
        // Used data arrives separately from the firmware versions, so the wait also requires
        // used_txt to be non-empty.
        AppStartTest.waitFor(() -> main.findViewById(R.id.new_dot_img).getVisibility() == View.VISIBLE && !text(main, R.id.used_txt).isEmpty());
        assertEquals("设备号：860000000012345", text(main, R.id.device_num));
        assertTrue(text(main, R.id.surplus_txt).contains("2.5"));
        assertTrue(text(main, R.id.used_txt).contains("512.5"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_dot_img).getVisibility());
        main.findViewById(R.id.sensi_layout).performClick();
        // Off the hotspot, tapping sensitivity opens no SensibleActivity. It opens an AlertDialog
        // whose message starts with the SSID to join.
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("请连接CarAP_01234网络"));
    }

    /** J28: recording sound, GPS assist and format, each answered by the dash-cam. */
    @Test
    public void settings() throws Exception {
        MainActivity main = devicePage(true);
        SwitchView sound = (SwitchView) main.findViewById(R.id.switchView);
        // the switch answers taps once the dash-cam's parameters have come
        java.lang.reflect.Field listener = SwitchView.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        AppStartTest.waitFor(() -> {
            try {
                return listener.get(sound) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The success toast comes only after the dash-cam answers the new recording-sound value.
        sound.performClick();
        awaitToast("设置模式成功!");

        // The GPS setting answers with the same toast text as the sound switch, so the old toast
        // is cleared first. Otherwise awaitToast would pass at once on the stale toast.
        ShadowToast.reset();
        main.findViewById(R.id.gps_layout).performClick();
        // The GPS choice dialog is built after the click, so the test waits until it shows its
        // no_rb button.
        AppStartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.no_rb) != null);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.no_rb)).performClick();
        // Idling lets the dialog's click handling send the request before the wait for the answer
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        awaitToast("设置模式成功!");

        main.findViewById(R.id.format_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No reset is needed here, because the format toast's text differs from the previous one.
        awaitToast("设备格式化成功!");
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so the work it
     * posts runs before the caller continues. It throws if no AlertDialog has been shown.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** J29: the four values from the dash-cam; bad ones refused; good ones set and read back. */
    @Test
    public void sensitivity() throws Exception {
        MainActivity main = devicePage(true);
        SensibleActivity sensible = AppStartTest.open(click(main, R.id.sensi_layout), SensibleActivity.class);
        // Waits until the four values read from the dash-cam fill the fields.
        AppStartTest.waitFor(() -> !text(sensible, R.id.dri_hori_txt).isEmpty());
        assertEquals("2000", text(sensible, R.id.dri_hori_txt));
        assertEquals("1000", text(sensible, R.id.stop_vert_txt));
        // An empty field is refused before any request is sent, so its toast is checked at once,
        // with no wait.
        type(sensible, R.id.dri_vert_txt, "");
        sensible.findViewById(R.id.submit_IB).performClick();
        assertEquals("请输入加速度！", ShadowToast.getTextOfLatestToast());
        // 900 is below the range named in the refusal toast, 1000 to 5000, so it is refused
        // locally as well.
        type(sensible, R.id.dri_vert_txt, "900");
        sensible.findViewById(R.id.submit_IB).performClick();
        assertEquals("请确定行车状态下,垂直方向加速度是否在1000-5000内!", ShadowToast.getTextOfLatestToast());
        type(sensible, R.id.dri_vert_txt, "2500");
        type(sensible, R.id.stop_hori_txt, "800");
        // Leaving and returning before the submit checks that the typed 2500 and 800 survive, and
        // that the reply still reaches the screen afterwards.
        AppStartTest.leaveAndReturn(sensible);
        sensible.findViewById(R.id.submit_IB).performClick();
        awaitToast("设置灵敏度成功!");
        // A fresh SensibleActivity from the same intent reads the values back from the dash-cam.
        // Seeing 2500 and 800 there shows they were stored on the dash-cam and not only kept by
        // the old screen.
        SensibleActivity again = AppStartTest.open(sensible.getIntent(), SensibleActivity.class);
        AppStartTest.waitFor(() -> !text(again, R.id.dri_vert_txt).isEmpty());
        assertEquals("2500", text(again, R.id.dri_vert_txt));
        assertEquals("800", text(again, R.id.stop_hori_txt));
    }

    /**
     * Returns the Intent of the next activity the main screen started, or null when the click
     * started none.
     */
    private static android.content.Intent click(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** J30: the dash-cam's own report, its position named; 清除 blanks it. */
    @Test
    public void deviceCheck() throws Exception {
        // Seeds the geocoder with a street name for the coordinates the dash-cam reports, so the
        // location line shows a named place.
        GeoCoder.setAddress(31.272737, 120.743591, "苏州市工业园区星湖街");
        MainActivity main = devicePage(true);
        DeviceCheckActivity check = AppStartTest.open(click(main, R.id.check_layout), DeviceCheckActivity.class);
        AppStartTest.waitFor(() -> text(check, R.id.location_txt).contains("星湖街"));
        assertTrue(text(check, R.id.imei_txt).contains("860000000012345"));
        assertTrue(text(check, R.id.iccid_txt).contains("89860000000000000001"));
        assertTrue(text(check, R.id.batvoltage_txt).contains("12.6"));
        assertTrue(text(check, R.id.location_txt).contains("苏州市工业园区星湖街"));
        // 清除 blanks the fields with no round trip, so the check follows the click directly.
        check.findViewById(R.id.titlebar_right_second_text).performClick();
        assertEquals("", text(check, R.id.imei_txt));
        // after the user leaves and returns, 读取 still gets the dash-cam's answer
        AppStartTest.leaveAndReturn(check);
        check.findViewById(R.id.titlebar_right_text).performClick();
        // The read goes to the dash-cam and back, so the test waits for the IMEI to reappear.
        AppStartTest.waitFor(() -> text(check, R.id.imei_txt).contains("860000000012345"));
        assertTrue(text(check, R.id.imei_txt).contains("860000000012345"));
    }

    /** J31: the newer firmware is downloaded, then sent to the dash-cam, which pulls it to the end. */
    @Test
    public void firmwareUpdate() throws Exception {
        // The download half needs only the server, so this test starts off the hotspot and joins
        // it only before the upgrade.
        MainActivity main = devicePage(false);
        DeviceUpdateActivity update = AppStartTest.open(click(main, R.id.update_layout), DeviceUpdateActivity.class);
        assertEquals("下载", text(update, R.id.upgrade_btn));
        update.findViewById(R.id.upgrade_btn).performClick();
        confirm();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager records the enqueued request but fetches nothing, so the
        // test copies the file itself next.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // the download manager fetches the file from the server, then says it is done
        File zip = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/G3-1.0.1.zip");
        zip.getParentFile().mkdirs();
        // The file URL comes from the backend's API base by swapping /api/v1 for the files path.
        // Files.copy without options throws if the zip already exists, so the target must be
        // absent when the test starts.
        try (java.io.InputStream in = new java.net.URL(AppStartTest.backend.baseUri().replace("/api/v1", "/files/G3-1.0.1.zip")).openStream()) {
            Files.copy(in, zip.toPath());
        }
        // The app keeps the enqueued id in the download_id preferences; 0 is the default when
        // nothing was stored.
        long id = update.getSharedPreferences("download_id", Context.MODE_PRIVATE).getLong("downloadid", 0);
        // a failed download offers no upgrade
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        update.sendBroadcast(new android.content.Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载", text(update, R.id.upgrade_btn));
        // The same id is marked successful and announced again; idling runs the receiver on the
        // main looper.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        update.sendBroadcast(new android.content.Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        joinHotspot();
        // After the hotspot is joined, a new DeviceUpdateActivity finds the downloaded zip and
        // offers 升级.
        DeviceUpdateActivity again = AppStartTest.open(update.getIntent(), DeviceUpdateActivity.class);
        assertEquals("升级", text(again, R.id.upgrade_btn));
        again.findViewById(R.id.upgrade_btn).performClick();
        confirm();
        // The button reads 升级完成 only after the dash-cam has pulled the firmware to the end;
        // installedUpdate then names the version it received.
        AppStartTest.waitFor(() -> "升级完成".equals(text(again, R.id.upgrade_btn)));
        assertEquals("升级完成", text(again, R.id.upgrade_btn));
        assertEquals("G3-1.0.1", AppStartTest.dashCam.installedUpdate());
    }

    /** J32, J33: the dash-cam's files listed, downloaded and opened; deleted on the dash-cam; the downloaded ones listed and deleted. */
    @Test
    public void downloadsFiles() throws Exception {
        MainActivity main = devicePage(true);
        main.findViewById(R.id.syn_layout).performClick();
        // Item 0 of the sync dialog opens the dash-cam's file lists. Item 1, used further down,
        // opens the downloaded pictures.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(0);
        SynActivity syn = AppStartTest.open(shadowOf(main).getNextStartedActivity(), SynActivity.class);
        // Each pair holds a SynActivity row's layout id name and the one file the dash-cam keeps
        // under that row.
        String[][] files = {{"normal_pic_layout", "20251214100000_F.jpg"}, {"excep_pic_layout", "20251214101500_F.jpg"}, {"normal_video_layout", "20251214100000_F.mp4"}};
        for (String[] file : files) {
            // The row's view id is resolved from its name at run time, so the loop can work from
            // strings.
            int row = syn.getResources().getIdentifier(file[0], "id", syn.getPackageName());
            DownloadFileActivity list = AppStartTest.clickOpens(syn, row, DownloadFileActivity.class);
            ListView names = (ListView) list.findViewById(R.id.fileListView);
            // Each category holds exactly one file, so exactly one child row is expected.
            AppStartTest.waitFor(() -> names.getAdapter() != null && names.getChildCount() == 1);
            View entry = names.getChildAt(0);
            assertEquals(file[1], ((TextView) entry.findViewById(R.id.textView)).getText().toString());
            entry.findViewById(R.id.downloadBt).performClick();
            confirm();
            // The row is fetched from the list again on every check, because the list may replace
            // the row view when its label changes.
            AppStartTest.waitFor(() -> "已下载".equals(((TextView) names.getChildAt(0).findViewById(R.id.downloadBt)).getText().toString()));
            File local = new File(Environment.getExternalStorageDirectory(), (file[1].endsWith(".jpg") ? "lyx_picture/" : "lyx_video/") + file[1]);
            // The phone copy must be as long as the dash-cam's file. The crash row maps to
            // crash_picture, other .jpg files to picture and .mp4 files to video. Downloaded .jpg
            // files land in lyx_picture and videos in lyx_video.
            assertEquals(new File(AppStartTest.dashCamMedia(), (file[0].startsWith("excep") ? "crash_picture/" : file[1].endsWith(".jpg") ? "picture/" : "video/") + file[1]).length(), local.length());
            // A reopened list shows the row as downloaded, with the button that opens the local
            // copy.
            DownloadFileActivity reopened = AppStartTest.open(list.getIntent(), DownloadFileActivity.class);
            ListView shown = (ListView) reopened.findViewById(R.id.fileListView);
            AppStartTest.waitFor(() -> shown.getChildCount() == 1);
            shown.getChildAt(0).findViewById(R.id.button).performClick();
            assertEquals(file[1].endsWith(".jpg") ? ShowPictureActivity.class.getName() : ViewPlayLocalActivity.class.getName(),
                    shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
            // Both lists are closed before the next category, so only one DownloadFileActivity is
            // live at a time.
            AppStartTest.close(reopened);
            AppStartTest.close(list);
        }
        DownloadFileActivity crashVideos = AppStartTest.clickOpens(syn, R.id.excep_video_layout, DownloadFileActivity.class);
        ListView names = (ListView) crashVideos.findViewById(R.id.fileListView);
        AppStartTest.waitFor(() -> names.getChildCount() == 1);
        // The long-press listener is called directly. Confirming deletes the crash video on the
        // dash-cam, which is checked through both the emptied list and the file's absence.
        names.getOnItemLongClickListener().onItemLongClick(names, names.getChildAt(0), 0, 0);
        confirm();
        AppStartTest.waitFor(() -> names.getAdapter().getCount() == 0);
        assertFalse(new File(AppStartTest.dashCamMedia(), "crash_video/20251214101500_F.mp4").exists());

        main.findViewById(R.id.syn_layout).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(1);
        DownLoadPictureActivity pictures = AppStartTest.open(shadowOf(main).getNextStartedActivity(), DownLoadPictureActivity.class);
        ListView body = (ListView) pictures.findViewById(R.id.body_list);
        // The two entries are the normal and the crash picture downloaded in the loop. The video
        // went to lyx_video and is not listed here.
        assertEquals(2, body.getAdapter().getCount());
        shadowOf(body).performItemClick(0);
        assertEquals(ShowPictureActivity.class.getName(), shadowOf(pictures).getNextStartedActivity().getComponent().getClassName());
        // After the long press, the title bar's right text and the delete image are pressed and
        // the deletion is confirmed. settle lets the deletion finish before the folder is listed.
        body.getOnItemLongClickListener().onItemLongClick(body, body.getChildAt(0), 0, 0);
        pictures.findViewById(R.id.titlebar_right_text).performClick();
        pictures.findViewById(R.id.delete_image).performClick();
        confirm();
        AppStartTest.settle();
        // listFiles would return null if lyx_picture were missing; the folder exists because the
        // loop downloaded into it.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "lyx_picture").listFiles().length);
    }
}
