/*
 * Drives the account screens end to end under Robolectric. Each test starts the app through
 * AppStartTest.start or MainScreenTest.loggedIn, types into fields and clicks buttons, then polls
 * the main looper with AppStartTest.waitFor until a started intent or a toast appears, because
 * server answers come back from other threads. Test users are registered either through
 * TGUserCache by register or through the register screens themselves. Each user gets its own phone
 * number and IMEI so that tests do not collide in the backend data. Each screen records the intent
 * it started, which is taken with getNextStartedActivity and built into the next screen with
 * AppStartTest.open. ShadowToast is global, so steps reset it before they read a toast.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.zalriria.lyx.activity.FindPasswordActivity;
import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.activity.ModifyPasswordActivity;
import com.zalriria.lyx.activity.RegisterActivity;
import com.zalriria.lyx.activity.RegisterValidateVehicleInfoActivity;
import com.zalriria.lyx.activity.ScanIMEICodeActivity;
import com.zalriria.lyx.activity.SelectCityActivity;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs from the app's start: log in and out, register, find and change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Replaces the whole text of the EditText with this id. A wrong id gives null from
     * findViewById and the call then fails with a NullPointerException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen and returns what it opened, or null. */
    private static Intent logIn(Activity login, String mobile, String password) throws Exception {
        // Clears earlier toasts first, so the wait below cannot stop at a toast left over from an
        // earlier step.
        ShadowToast.reset();
        type(login, R.id.user, mobile);
        type(login, R.id.password, password);
        login.findViewById(R.id.sign_in_button).performClick();
        // Stops on either outcome: a started activity on success, or any toast on a refusal. If
        // neither comes within waitFor's limit, the loop simply ends.
        AppStartTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // getNextStartedActivity consumes the intent, so a later call will not see it. A refusal
        // shown only as a field error gives null here, after the full wait.
        return shadowOf(login).getNextStartedActivity();
    }

    /** A user of its own for a test, registered through the app's cache as the register screen does. */
    private static void register(String mobile, String password, String imei) throws Exception {
        // The servers must be running for the current application before the cache can send its
        // request.
        AppStartTest.startStandIns();
        Map<String, Object> map = new HashMap<String, Object>();
        // The JSON is built by string concatenation, so the values passed in must not contain
        // quotes.
        map.put("user", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        map.put("vehicle", "{\"vehicleNo\":\"苏E88888\",\"imei\":\"" + imei + "\",\"mileage\":1.0}");
        // -9 means "no answer yet". The callback writes the code into an array element, because a
        // lambda cannot assign to a local variable.
        final int[] code = {-9};
        TGUserCache.shareInstance.userRegister(map, (c, m, d) -> code[0] = c);
        AppStartTest.waitFor(() -> code[0] != -9);
        // 0 is the success code. A refusal, or no answer within the wait (still -9), fails the
        // test here.
        assertEquals(0, code[0]);
    }

    /**
     * Clicks a button of the most recent dialog, then idles the main looper so the work the click
     * posts runs before the caller asserts.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aShortOrEmptyPhoneNumberIsRefusedBeforeSending() throws Exception {
        // Both refusals happen on the screen itself and show a field error with no toast and no
        // started screen. Each logIn call therefore waits out waitFor's limit and returns null.
        Activity login = AppStartTest.start(LoginActivity.class);
        assertNull(logIn(login, "", "abc123"));
        assertEquals(login.getString(R.string.error_field_required), ((EditText) login.findViewById(R.id.user)).getError().toString());
        // 1380000 has seven digits, too few for a phone number, so the field shows the
        // error_invalid_email message.
        assertNull(logIn(login, "1380000", "abc123"));
        assertEquals(login.getString(R.string.error_invalid_email), ((EditText) login.findViewById(R.id.user)).getError().toString());
        // No toast at all means neither attempt got past the field checks to an answer.
        assertNull(ShadowToast.getLatestToast());
    }

    /** J2: log out from the "my" page, then leave the app from the login screen's back key. */
    @Test
    public void logsOutAndExits() throws Exception {
        // Starts already logged in, so the exit button on the "my" tab is reachable.
        MainActivity main = MainScreenTest.loggedIn();
        main.findViewById(R.id.tab_my).performClick();
        AppStartTest.settle();
        // Exit finishes MainActivity and starts login through the application context, so the
        // intent is read from the application's shadow below.
        main.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The stored user no longer logs in automatically, so a later start stays on the login
        // screen.
        assertFalse(TGUserCache.shareInstance.fetchLocal().isAutoLogin());
        LoginActivity again = AppStartTest.open(login, LoginActivity.class);

        // TestApp.terminated is a running count, so the check compares it with its value before
        // the back key.
        int terminated = TestApp.terminated;
        // Back on the login screen asks for confirmation in a dialog, and the positive button
        // confirms leaving.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(terminated + 1, TestApp.terminated);
    }

    /** J3: register with a scanned IMEI; the server's vehicle prefills step 2; a city is chosen; the same phone again is refused. */
    @Test
    public void registersWithAScannedImei() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        RegisterActivity register = AppStartTest.clickOpens(login, R.id.buttonRegister, RegisterActivity.class);

        // The scan icon opens the scanner, whose camera sees the IMEI barcode.
        register.startActivityForResult(new Intent(register, ScanIMEICodeActivity.class), 0x111);
        // The scanner is built by hand from the recorded intent; the register screen only records
        // it.
        Intent scan = shadowOf(register).getNextStartedActivity();
        ScanIMEICodeActivity scanner = AppStartTest.open(scan, ScanIMEICodeActivity.class);
        // The scanner's camera is read through reflection from its private mCamera field, so the
        // test can feed it a frame.
        java.lang.reflect.Field field = ScanIMEICodeActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        // The preview callback gets a drawn NV21 frame of the camera's preview size, as if the
        // camera saw the barcode.
        shadowOf(camera).invokePreviewCallback(barcodeFrame("860000000054321", camera.getParameters().getPreviewSize()));
        assertTrue(scanner.isFinishing());
        // The scanner's result is handed back to the register screen by hand, and the register
        // screen fills its IMEI field from it.
        shadowOf(register).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("860000000054321", ((EditText) register.findViewById(R.id.imei_editText)).getText().toString());

        // On this screen oldPwd_editText takes the phone number and pwd_editText the password.
        type(register, R.id.oldPwd_editText, "13800000002");
        type(register, R.id.pwd_editText, "abc123");
        register.findViewById(R.id.next_step_btn).performClick();
        // Next step first asks the server about this device, so the wait covers that round trip.
        AppStartTest.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(register).getNextStartedActivity();
        RegisterValidateVehicleInfoActivity details = AppStartTest.open(step2, RegisterValidateVehicleInfoActivity.class);
        // Step 2 opens prefilled with the vehicle the server holds for the scanned IMEI.
        assertEquals("苏E54321", field(details, R.id.vehicle_no_indicator_text).getEditTextValue());
        assertEquals("丰田", field(details, R.id.car_brand_indicator_edit).getEditTextValue());
        assertEquals("5000", field(details, R.id.last_maintain_mileage_indicator_edit).getEditTextValue());

        // The province icon opens the picker; 江苏 then 苏州 come back by broadcast.
        IndicatorTextView province = (IndicatorTextView) details.findViewById(R.id.province_indicator_edit);
        // The first right-hand indicator of the field is its picker icon.
        province.getRightIndicators().get(0).performClick();
        SelectCityActivity picker = AppStartTest.open(shadowOf(details).getNextStartedActivity(), SelectCityActivity.class);
        ListView provinces = (ListView) picker.findViewById(R.id.list_province);
        // performItemClick takes a position and an id. Rows 20 and 4 are the ones whose names are
        // asserted below.
        provinces.performItemClick(null, 20, 20);
        ListView cities = (ListView) picker.findViewById(R.id.list_city);
        cities.performItemClick(null, 4, 4);
        // settle gives the broadcast time to reach the details screen.
        AppStartTest.settle();
        assertEquals("江苏", province.getTextValue());
        assertEquals("苏州", ((IndicatorTextView) details.findViewById(R.id.city_time_indicator_text)).getTextValue());

        // A date must be after today: today is refused, next year is taken.
        IndicatorTextView insurance = (IndicatorTextView) details.findViewById(R.id.next_insurance_time_indicator_text);
        Calendar today = Calendar.getInstance();
        // Today is refused with a toast, and the field keeps its old value.
        pickDate(details, insurance, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(details.getString(R.string.txt_info_picked_date_time_must_after_now), ShadowToast.getTextOfLatestToast());
        // Calendar months are zero-based, so month 2 is March and is shown as 03. Next year, month
        // 2, day 5 therefore reads yyyy-03-05.
        pickDate(details, insurance, today.get(Calendar.YEAR) + 1, 2, 5);
        assertEquals((today.get(Calendar.YEAR) + 1) + "-03-05", insurance.getTextValue());
        // the phone turns while the picker shows: the date still reaches the field
        details = AppStartTest.pickDateAcrossRotation(details, R.id.next_examination_time_indicator_text, today.get(Calendar.YEAR) + 1, 3, 6);
        assertEquals((today.get(Calendar.YEAR) + 1) + "-04-06", ((IndicatorTextView) details.findViewById(R.id.next_examination_time_indicator_text)).getTextValue());

        // The title bar's right button submits the registration, and the screen finishes on
        // success.
        details.findViewById(R.id.titlebar_right_btn).performClick();
        AppStartTest.waitFor(details::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Delivering RESULT_OK for step 2 makes the register screen finish itself as well.
        shadowOf(register).receiveResult(step2, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());

        // The new user logs in; a second registration of the phone is refused by the server.
        assertEquals(MainActivity.class.getName(), logIn(login, "13800000002", "abc123").getComponent().getClassName());
        RegisterActivity second = AppStartTest.clickOpens(login, R.id.buttonRegister, RegisterActivity.class);
        // A new IMEI with an already registered phone, so the phone alone causes the refusal.
        type(second, R.id.imei_editText, "860000000054322");
        type(second, R.id.oldPwd_editText, "13800000002");
        type(second, R.id.pwd_editText, "abc123");
        second.findViewById(R.id.next_step_btn).performClick();
        // Waiting for this exact text lets the wait skip any earlier toast.
        AppStartTest.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // Neither step 2 nor any other screen was started.
        assertNull(shadowOf(second).getNextStartedActivity());

        // A device new to the server (a blank answer) opens an empty form.
        RegisterValidateVehicleInfoActivity empty = stepTwo(second, "860000000054326", "13800000007");
        assertEquals("", field(empty, R.id.vehicle_no_indicator_text).getEditTextValue());
        assertEquals("", field(empty, R.id.current_mileage_indicator_edit).getEditTextValue());

        // A device whose vehicle has no last maintenance: that field opens empty and is sent as 0.
        RegisterValidateVehicleInfoActivity bare = stepTwo(second, "860000000054325", "13800000006");
        assertEquals("", field(bare, R.id.last_maintain_mileage_indicator_edit).getEditTextValue());
        // Every basic field but the car year is filled, to show that the missing one blocks the
        // submit.
        field(bare, R.id.vehicle_no_indicator_text).setEditTextValue("苏E11111");
        field(bare, R.id.car_brand_indicator_edit).setEditTextValue("大众");
        field(bare, R.id.vehicle_model_indicator_text).setEditTextValue("朗逸");
        // Reset so that the count below covers only this submit.
        ShadowToast.reset();
        bare.findViewById(R.id.titlebar_right_btn).performClick();
        assertEquals("请将基本信息填写完整！", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, and the screen stays open, so the refusal happened on the screen.
        assertEquals(1, ShadowToast.shownToastCount());
        field(bare, R.id.car_year_indicator_edit).setEditTextValue("2019");
        bare.findViewById(R.id.titlebar_right_btn).performClick();
        AppStartTest.waitFor(bare::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The last stored vehicle is the one just registered.
        com.google.gson.JsonArray vehicles = AppStartTest.backend.list("vehicles");
        com.google.gson.JsonObject stored = vehicles.get(vehicles.size() - 1).getAsJsonObject();
        // Joining the fields checks them in one assertion. lastMaintain is read as a double, so
        // the empty field, sent as 0, reads 0.0.
        assertEquals("苏E11111 大众 朗逸 2019 860000000054325 0.0", stored.get("vehicleNo").getAsString() + " " + stored.get("vehicleBrand").getAsString()
                + " " + stored.get("vehicleModel").getAsString() + " " + stored.get("vehicleStyle").getAsString()
                + " " + stored.get("imei").getAsString() + " " + stored.get("lastMaintain").getAsDouble());
        assertEquals(MainActivity.class.getName(), logIn(login, "13800000006", "abc123").getComponent().getClassName());
    }

    /** Step 1 filled again with a device and a phone, then step 2 as it opens. */
    private static RegisterValidateVehicleInfoActivity stepTwo(RegisterActivity register, String imei, String phone) throws Exception {
        // The password field is not touched, so it keeps what the screen already holds.
        type(register, R.id.imei_editText, imei);
        type(register, R.id.oldPwd_editText, phone);
        register.findViewById(R.id.next_step_btn).performClick();
        // Next step asks the server about the device first, so the wait covers the round trip.
        AppStartTest.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        return AppStartTest.open(shadowOf(register).getNextStartedActivity(), RegisterValidateVehicleInfoActivity.class);
    }

    private static IndicatorEditText field(Activity activity, int id) {
        // An unchecked cast: the view with this id must be an IndicatorEditText.
        return (IndicatorEditText) activity.findViewById(id);
    }

    /** An NV21 camera frame that shows a Code 128 barcode of the text. */
    private static byte[] barcodeFrame(String text, Camera.Size size) throws Exception {
        // Asks for bars three quarters of the frame's width and half its height. The centring
        // below uses the matrix's actual size.
        BitMatrix bars = new Code128Writer().encode(text, BarcodeFormat.CODE_128, size.width * 3 / 4, size.height / 2);
        // NV21 is a full-size luminance plane followed by chroma at half its size, so a 640 by 480
        // frame takes 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 in every byte makes the chroma neutral grey. The luminance part is overwritten by
        // the loop.
        java.util.Arrays.fill(frame, (byte) 128);
        // Centres the bars; for example a 640-wide frame with 480-wide bars gives left =
        // (640-480)/2 = 80.
        int left = (size.width - bars.getWidth()) / 2, top = (size.height - bars.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int bx = x - left, by = y - top;
                // Pixels outside the bars' rectangle count as white, which leaves a blank margin
                // around the code.
                boolean black = bx >= 0 && by >= 0 && bx < bars.getWidth() && by < bars.getHeight() && bars.get(bx, by);
                // Only the first width*height bytes, the luminance plane, are written: 0 for a
                // bar, 255 elsewhere.
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    private static void pickDate(FragmentActivity activity, IndicatorTextView field, int year, int month, int day) {
        // The icon only schedules the dialog fragment, so the pending transaction is run before
        // pickShownDate looks it up by tag.
        field.getRightIndicators().get(0).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The picker is dismissed and its removal executed, so a later pick on this screen does
        // not find this fragment under the same tag.
        AppStartTest.pickShownDate(activity, year, month, day).dismissAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** J4: find the password with IMEI and phone, then log in with the new one. */
    @Test
    public void findsThePassword() throws Exception {
        // The user exists before the login screen opens, registered directly through the cache.
        register("13800000003", "abc123", "860000000054323");
        Activity login = AppStartTest.start(LoginActivity.class);
        FindPasswordActivity find = AppStartTest.clickOpens(login, R.id.buttonForgetPassword, FindPasswordActivity.class);
        type(find, R.id.imei_editText, "860000000054323");
        type(find, R.id.oldPwd_editText, "13800000003");
        // The new password has six characters, the length isPwd requires at least.
        type(find, R.id.pwd_editText, "new456");
        find.findViewById(R.id.next_step_btn).performClick();
        // Finding the password ends only in a toast; no screen is started.
        AppStartTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码已经找回！", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows the server now holds it.
        assertEquals(MainActivity.class.getName(), logIn(login, "13800000003", "new456").getComponent().getClassName());
    }

    /** J5: change the password from the "my" page; the app logs out and the new one logs in. */
    @Test
    public void changesThePassword() throws Exception {
        register("13800000004", "abc123", "860000000054324");
        Activity login = AppStartTest.start(LoginActivity.class);
        // The intent that logIn returns is built into the main screen.
        MainActivity main = AppStartTest.open(logIn(login, "13800000004", "abc123"), MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        AppStartTest.settle();
        ModifyPasswordActivity modify = AppStartTest.clickOpens(main, R.id.alter_password, ModifyPasswordActivity.class);
        // The refusal toast is checked right after the click without waiting, so this check is
        // made on the screen.
        type(modify, R.id.oldPwd_editText, "wrong1");
        modify.findViewById(R.id.next_step_btn).performClick();
        assertEquals("旧密码不正确，请重新填写", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.oldPwd_editText, "abc123");
        type(modify, R.id.pwd_editText, "xyz789");
        // The two new passwords differ in their last character.
        type(modify, R.id.pwd_confirm_editText, "xyz788");
        modify.findViewById(R.id.next_step_btn).performClick();
        assertEquals("两次新密码不同，请重新确认！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.pwd_confirm_editText, "xyz789");
        modify.findViewById(R.id.next_step_btn).performClick();
        // The change goes to the server, so the test waits for the exact success text.
        AppStartTest.waitFor(() -> "密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        // After a successful change the app starts the login screen through the application
        // context.
        LoginActivity again = AppStartTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), LoginActivity.class);
        assertEquals(MainActivity.class.getName(), logIn(again, "13800000004", "xyz789").getComponent().getClassName());
    }

    @Test
    public void inputRules() {
        // An IMEI here is 15 digits: 14 digits, or a letter in place of a digit, is refused.
        assertTrue(StringUtil.isIMEI("860000000012345"));
        assertFalse(StringUtil.isIMEI("86000000001234"));
        assertFalse(StringUtil.isIMEI("86000000001234x"));
        // A phone number is 11 digits starting with 1. Ten digits, a leading 2, or null is
        // refused.
        assertTrue(StringUtil.isPhoneNo("13800000001"));
        assertFalse(StringUtil.isPhoneNo("23800000001"));
        assertFalse(StringUtil.isPhoneNo("1380000000"));
        assertFalse(StringUtil.isPhoneNo(null));
        // A password has at least six characters and no space.
        assertTrue(StringUtil.isPwd("abc123"));
        assertFalse(StringUtil.isPwd("abc12"));
        assertFalse(StringUtil.isPwd("abc 123"));
        // A plate is a province character and a letter followed by five or six digits. A missing
        // province character, or only four digits, is refused.
        assertTrue(StringUtil.isVehicleNo("苏E12345"));
        assertTrue(StringUtil.isVehicleNo("苏E123456"));
        assertFalse(StringUtil.isVehicleNo("E12345"));
        assertFalse(StringUtil.isVehicleNo("苏E1234"));
    }
}
