/*
 * Drives the vehicle screens under Robolectric from a logged-in main screen: viewing and editing
 * the vehicle, syncing its mileage, picking a city and a date, and listing the user's vehicles.
 * openVehicle and loaded return the edit screen only once the plate field is filled, meaning the
 * backend's vehicle has arrived; both are package-visible for use by other tests. Expected values
 * come from the backend's seed, and every save is checked by opening the screen again and reading
 * back what the backend now holds.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.SelectCityActivity;
import com.zalriria.lyx.activity.VehicleManageInfoActivity;
import com.zalriria.lyx.activity.VehicleManagerActivity;
import com.zalriria.lyx.activity.ViolationActivity;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vehicle screens from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    /**
     * Editable fields are IndicatorEditText and display-only fields are IndicatorTextView, so a
     * helper given the wrong kind of view throws a ClassCastException.
     */
    private static String edit(VehicleManageInfoActivity a, int id) {
        return ((IndicatorEditText) a.findViewById(id)).getEditTextValue();
    }

    private static String shown(VehicleManageInfoActivity a, int id) {
        return ((IndicatorTextView) a.findViewById(id)).getTextValue();
    }

    private static void set(VehicleManageInfoActivity a, int id, String value) {
        ((IndicatorEditText) a.findViewById(id)).setEditTextValue(value);
    }

    static VehicleManageInfoActivity openVehicle(MainActivity main) throws Exception {
        // The my_vehicle entry sits on the "my" tab, so that tab is opened first.
        MainScreenTest.tab(main, R.id.tab_my);
        return loaded(AppStartTest.clickOpens(main, R.id.my_vehicle, VehicleManageInfoActivity.class));
    }

    /** The screen once the vehicle from the server shows. */
    static VehicleManageInfoActivity loaded(VehicleManageInfoActivity vehicle) throws Exception {
        // The plate field stays empty until the backend's vehicle has been shown.
        AppStartTest.waitFor(() -> !edit(vehicle, R.id.vehicle_no_indicator_text).isEmpty());
        return vehicle;
    }

    /** J14: the vehicle from the server; bad edits refused; a good one saved and shown again. */
    @Test
    public void viewsAndEditsTheVehicle() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        VehicleManageInfoActivity vehicle = openVehicle(main);
        // The bound device's IMEI is a display-only field.
        assertEquals("860000000012345", shown(vehicle, R.id.vehicle_bind_device_indicator_txt));
        assertEquals("苏E12345", edit(vehicle, R.id.vehicle_no_indicator_text));
        assertEquals("帕萨特", edit(vehicle, R.id.vehicle_model_indicator_text));
        assertEquals("25000", edit(vehicle, R.id.current_mileage_indicator_edit));
        assertEquals("2027-05-01", shown(vehicle, R.id.next_insurance_time_indicator_text));
        assertEquals("苏州", shown(vehicle, R.id.city_time_indicator_text));
        assertEquals("LSVAB4187E2000001", edit(vehicle, R.id.car_frame_indicator_text));

        set(vehicle, R.id.vehicle_no_indicator_text, "E12345");
        vehicle.findViewById(R.id.titlebar_right_btn).performClick();
        // A plate without its leading province character is refused.
        assertEquals("请填写正确的车牌号！", ShadowToast.getTextOfLatestToast());
        set(vehicle, R.id.vehicle_no_indicator_text, "苏E99999");
        set(vehicle, R.id.car_brand_indicator_edit, "");
        vehicle.findViewById(R.id.titlebar_right_btn).performClick();
        // The plate is valid now, so the empty brand is the only field that fails.
        assertEquals("请将基本信息填写完整！", ShadowToast.getTextOfLatestToast());
        set(vehicle, R.id.car_brand_indicator_edit, "奥迪");
        vehicle.findViewById(R.id.titlebar_right_btn).performClick();
        AppStartTest.waitFor(vehicle::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new screen reads the vehicle from the backend again, proving the save reached it.
        VehicleManageInfoActivity again = loaded(AppStartTest.clickOpens(main, R.id.my_vehicle, VehicleManageInfoActivity.class));
        assertEquals("苏E99999", edit(again, R.id.vehicle_no_indicator_text));
        assertEquals("奥迪", edit(again, R.id.car_brand_indicator_edit));
    }

    /** J15: mileage sync; J14's violations button. */
    @Test
    public void syncsTheMileage() throws Exception {
        VehicleManageInfoActivity vehicle = openVehicle(MainScreenTest.loggedIn());
        set(vehicle, R.id.current_mileage_indicator_edit, "");
        vehicle.findViewById(R.id.sysBtn).performClick();
        // An empty mileage is refused before any dialog shows.
        assertEquals("请输入里程数", ShadowToast.getTextOfLatestToast());
        set(vehicle, R.id.current_mileage_indicator_edit, "30000");
        vehicle.findViewById(R.id.sysBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the OK click posted, so the sync request is made.
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.waitFor(() -> "同步里程数成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("同步里程数成功!", ShadowToast.getTextOfLatestToast());
        // A fresh screen built from the same intent must show the mileage the backend stored.
        VehicleManageInfoActivity again = loaded(AppStartTest.open(vehicle.getIntent(), VehicleManageInfoActivity.class));
        assertEquals("30000", edit(again, R.id.current_mileage_indicator_edit));
        AppStartTest.clickOpens(again, R.id.queryBtn, ViolationActivity.class);
    }

    /** J14: a city picked twice, and a date picked while the phone turns, both reach the form. */
    @Test
    public void picksACityTwiceAndADateAcrossARotation() throws Exception {
        VehicleManageInfoActivity vehicle = openVehicle(MainScreenTest.loggedIn());
        // The city is picked twice, from province row 20, city rows 0 and then 4; the field must
        // end with the second pick.
        for (int city : new int[]{0, 4}) {
            ((IndicatorTextView) vehicle.findViewById(R.id.province_indicator_edit)).getRightIndicators().get(0).performClick();
            SelectCityActivity picker = AppStartTest.open(shadowOf(vehicle).getNextStartedActivity(), SelectCityActivity.class);
            ((ListView) picker.findViewById(R.id.list_province)).performItemClick(null, 20, 20);
            ((ListView) picker.findViewById(R.id.list_city)).performItemClick(null, city, city);
            // Lets the picked city reach the vehicle screen before the next round or the
            // assertion.
            AppStartTest.settle();
        }
        assertEquals("苏州", shown(vehicle, R.id.city_time_indicator_text));
        // The month is zero-based, as Android's DatePicker uses: 2031, 6, 8 shows as 2031-07-08.
        VehicleManageInfoActivity turned = AppStartTest.pickDateAcrossRotation(vehicle, R.id.next_insurance_time_indicator_text, 2031, 6, 8);
        assertEquals("2031-07-08", shown(turned, R.id.next_insurance_time_indicator_text));
    }

    /** J16: the user's vehicles; a row opens the vehicle screen. */
    @Test
    public void listsTheVehicles() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        VehicleManagerActivity vehicles = AppStartTest.clickOpens(main, R.id.entry_vehicles, VehicleManagerActivity.class);
        ListView rows = ((PullToRefreshListView) vehicles.findViewById(R.id.query_vehicle_list)).getRefreshableView();
        // The list fills asynchronously; the user has two vehicles in the seed.
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("苏E67890", ((IndicatorTextView) first.findViewById(R.id.vehicle_no_indicator_txt)).getTextValue());
        assertEquals("本田", ((IndicatorTextView) first.findViewById(R.id.vehicle_brand_indicator_txt)).getTextValue());
        assertTrue(((TGVehicle) rows.getAdapter().getItem(1)).getImei().startsWith("8600"));
        // Clicks row 1 through the ListView's item-click path, which must start the vehicle
        // screen.
        shadowOf(rows).performItemClick(1);
        AppStartTest.open(shadowOf(vehicles).getNextStartedActivity(), VehicleManageInfoActivity.class);
    }
}
