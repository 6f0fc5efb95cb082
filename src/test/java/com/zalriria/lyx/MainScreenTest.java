package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalriria.lyx.activity.LoginActivity;
import com.zalriria.lyx.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Logs the seeded user in from the app's start and opens the main screen. */
    static MainActivity loggedIn() throws Exception {
        Activity login = AppStartTest.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.auto_login)).setChecked(false);
        login.findViewById(R.id.sign_in_button).performClick();
        AppStartTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return AppStartTest.open(main, MainActivity.class);
    }

    @Test
    public void showsEachPageAndEntry() throws Exception {
        MainActivity main = loggedIn();
        assertNotNull(main.findViewById(R.id.btn_home_drive_logs));
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.alter_password));
        AppStartTest.printViews(main.getWindow().getDecorView(), "");
    }
}
