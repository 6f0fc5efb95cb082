/*
 * Logs in through LoginActivity against AppStartTest's backend and checks three outcomes. A good
 * login opens MainActivity and, after a restart, logs in again by itself. A wrong password shows
 * the server's message. A user without vehicle fields still gets in. signIn fills the form and
 * waits until either a next activity is queued or a toast appears, so it returns null when the
 * login failed.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.MainActivity;
import com.zalriria.lyx.utils.TGAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static Intent signIn(Activity login, String mobile, String password, boolean autoLogin) throws Exception {
        ((EditText) login.findViewById(R.id.user)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.auto_login)).setChecked(autoLogin);
        login.findViewById(R.id.sign_in_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // can still consume it.
        AppStartTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** J1: a login opens the main screen, and after a restart the stored user logs in by itself. */
    @Test
    public void logsInAndAutoLogsInAfterARestart() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        Intent next = signIn(login, "13800000001", "abc123", true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A new start opens the Realm file again, as App.onCreate does.
        TGAppHelper.registerContext(RuntimeEnvironment.getApplication());
        // The second LoginActivity must show the saved mobile with auto-login ticked, then open
        // MainActivity without any button press.
        Activity again = AppStartTest.start(LoginActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.user)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.auto_login)).isChecked());
        AppStartTest.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        // A refused login starts no activity, so signIn returns null, and the toast carries the
        // server's text.
        assertEquals(null, signIn(login, "13800000001", "wrong1", false));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** An account with no bound vehicle gets nulls for its vehicle and device, and still logs in. */
    @Test
    public void anAccountWithNoVehicleLogsIn() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        // The backend's seeded user JSON is edited in place before the sign-in, so the login
        // answer has no vehicleId or imei.
        com.google.gson.JsonObject user = AppStartTest.backend.list("users").get(0).getAsJsonObject();
        user.remove("vehicleId");
        user.remove("imei");
        Intent next = signIn(login, "13800000001", "abc123", false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user is still stored in Realm under the id u1.
        assertEquals("u1", TGAppHelper.RealmDB().where(com.zalriria.lyx.model.TGUser.class).findFirst().getUserId());
    }
}
