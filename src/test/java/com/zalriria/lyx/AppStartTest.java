package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import dashcam.DashCamServer;

import com.zalriria.lyx.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's start: App, then the launcher activity from the manifest, then the main looper until
 * the login screen shows. It prints the visible views and writes target/start.png.
 * Run alone with: mvn -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static BackendServer backend;
    static DashCamServer dashCam;

    /**
     * Starts the backend and dash-cam stand-ins once per Robolectric sandbox, before the app reads
     * their addresses, and points the app at them.
     */
    static void startStandIns() throws Exception {
        // the phone's storage, as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (backend == null) {
            backend = new BackendServer(0, new File("stubs/backend/seed.json"), new File("stubs/backend/files"));
            System.setProperty("lyx.baseUri", backend.baseUri());
            dashCam = new DashCamServer(0, "860000000012345", dashCamMedia());
            System.setProperty("lyx.deviceHost", "127.0.0.1");
            System.setProperty("lyx.devicePort", String.valueOf(dashCam.getPort()));
        }
    }

    /** The activity a click on the view starts, built and shown. */
    static <T extends Activity> T clickOpens(Activity from, int viewId, Class<T> expected) throws Exception {
        from.findViewById(viewId).performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /** Builds and shows the activity of a started intent, as the system would. */
    static <T extends Activity> T open(Intent intent, Class<T> expected) throws Exception {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the requests the screen sent come back (about a second). */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static File dashCamMedia() {
        return new File("stubs/dashcam/media");
    }

    /** Runs the main looper until the condition holds, while Volley's threads answer. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher activity and follows the activities it starts until one matches. */
    @SuppressWarnings("unchecked")
    static Activity start(Class<? extends Activity> until) throws Exception {
        startStandIns();
        Context context = RuntimeEnvironment.getApplication();
        // The user allows what the login screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (cls == until) {
                return activity;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        throw new AssertionError("never reached " + until.getSimpleName() + ", stopped at " + activity);
    }

    static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsToTheLoginScreen() throws Exception {
        Activity login = start(LoginActivity.class);
        assertNotNull(App.getInstance());
        View form = login.findViewById(R.id.login_form);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals("登录", ((TextView) login.findViewById(R.id.sign_in_button)).getText().toString());
        printViews(login.getWindow().getDecorView(), "");
        screenshot(login, "target/start.png");
    }
}
