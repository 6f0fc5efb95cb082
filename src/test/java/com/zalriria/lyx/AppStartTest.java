/*
 * Shared harness for the app's Robolectric tests, plus two start-up tests. startStandIns starts a
 * BackendServer and a DashCamServer once per application instance and publishes their addresses as
 * lyx.* system properties. start then follows the activities from the launcher intent until it
 * reaches the wanted one. Screens built by open or rotate are kept with their ActivityController
 * in CONTROLLERS, so close, rotate and leaveAndReturn can drive their lifecycle later. Every wait
 * and gesture ends by running the main looper, because answers arrive on other threads and are
 * posted to it.
 */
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

    /**
     * Package-visible so tests can read the server's stored data directly.
     */
    static BackendServer backend;
    static DashCamServer dashCam;
    private static int backendPort;
    /**
     * The application the servers were last started for; a different application means a new test.
     */
    private static Object standInsApp;
    private static int dashCamPort;

    /**
     * Starts the backend and dash-cam stand-ins afresh for each test (each has its own app), from
     * their seed and media, and points the app at them; the ports stay the same, since the app
     * reads them once.
     */
    static void startStandIns() throws Exception {
        // the phone's storage, as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Repeat calls within one test return here and leave the servers and their data as they
        // are.
        if (standInsApp == RuntimeEnvironment.getApplication()) {
            return;
        }
        standInsApp = RuntimeEnvironment.getApplication();
        // After the first test, the old servers are stopped and their ports reused; only the first
        // call searches for free ports.
        if (backend != null) {
            backend.stop();
            dashCam.stop();
        } else {
            backendPort = freePort(20000);
            // The search starts just above the backend's port, so the two servers never pick the
            // same one.
            dashCamPort = freePort(backendPort + 1);
        }
        // seed.json is read afresh on every start, so data written by an earlier test is gone.
        backend = new BackendServer(backendPort, new File("stubs/backend/seed.json"), new File("stubs/backend/files"));
        // The media is copied before DashCamServer is built on that folder.
        copyMedia();
        dashCam = new DashCamServer(dashCamPort, "860000000012345", dashCamMedia());
        // The ports are read back from the servers, so the properties below carry the ports
        // actually in use.
        backendPort = backend.getPort();
        dashCamPort = dashCam.getPort();
        // The app reads these properties to find the servers.
        System.setProperty("lyx.baseUri", backend.baseUri());
        System.setProperty("lyx.deviceHost", "127.0.0.1");
        System.setProperty("lyx.devicePort", String.valueOf(dashCamPort));
    }

    /**
     * A free port below the range the system hands out to outgoing connections, so that none of
     * those can take it while a stand-in restarts between tests.
     */
    private static int freePort(int from) {
        // No upper bound: the loop runs until some port can be bound.
        for (int port = from; ; port++) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(port, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                return port;
            } catch (java.io.IOException taken) {
                // try the next one
            }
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
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /**
     * Keyed by activity instance; rotate swaps in the rebuilt one. Activities built by start are
     * not in it, so close or rotate on them throws a NullPointerException.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** The user leaves the screen: it pauses, stops and is destroyed. */
    static void close(Activity activity) {
        // Removing the entry means the destroyed activity is no longer held here.
        CONTROLLERS.remove(activity).pause().stop().destroy();
    }

    /** The phone turns: the screen is built again from its saved state. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T rotate(T activity) throws Exception {
        org.robolectric.android.controller.ActivityController<?> controller = CONTROLLERS.remove(activity);
        // recreate saves the instance state and destroys the activity, then builds a new one;
        // controller.get() now returns the new instance.
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        settle();
        return (T) controller.get();
    }

    /** A field's calendar icon opens the date picker, the phone turns, and the date is picked in the rebuilt screen. */
    static <T extends android.support.v4.app.FragmentActivity> T pickDateAcrossRotation(T activity, int fieldId, int year, int month, int day) throws Exception {
        ((com.zalriria.lyx.ui.view.IndicatorTextView) activity.findViewById(fieldId)).getRightIndicators().get(0).performClick();
        // Runs the show transaction, so the picker is part of the state that the rotation saves.
        activity.getSupportFragmentManager().executePendingTransactions();
        T turned = rotate(activity);
        // The rebuilt screen restores the picker fragment, which pickShownDate finds by its tag.
        pickShownDate(turned, year, month, day);
        return turned;
    }

    /** Picks the date in the date picker the screen shows, and returns the picker. */
    static android.support.v4.app.DialogFragment pickShownDate(android.support.v4.app.FragmentActivity activity, int year, int month, int day) {
        // Looked up under the tag "timePicker"; if no picker is showing, the fragment is null and
        // the next line throws.
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("timePicker");
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) picker.getDialog();
        // month is zero-based, as in Calendar.
        dialog.updateDate(year, month, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so the field is updated on return.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The user leaves the screen for another app and comes back to it. */
    static void leaveAndReturn(Activity activity) throws Exception {
        // A full trip to the background and back, then time for any requests the resume sends.
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        settle();
    }

    /** A finger tapping the view twice in quick succession. */
    static void doubleTap(View view) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        // Each pair is an action and its offset from t in ms: down at 0, up at 10, down at 100, up
        // at 110.
        int[][] steps = {{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_UP, 10}, {android.view.MotionEvent.ACTION_DOWN, 100}, {android.view.MotionEvent.ACTION_UP, 110}};
        for (int[] step : steps) {
            // Each event's downTime is the start of its own tap: t for the first tap, t + 100 for
            // the second.
            long down = t + (step[1] < 100 ? 0 : 100);
            // Touches the view's centre; a view not yet laid out has size 0 and is touched at 0,0.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, t + step[1], step[0], view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** Lets the requests the screen sent come back (about a second). */
    static void settle() throws Exception {
        // Always about a second: 20 rounds of 50 ms, whether or not anything is pending.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger pulling the list up at its end (up = true) or down at its top. */
    static void pull(View list, boolean up) throws Exception {
        if (up) {
            // the finger first scrolls to the end
            android.widget.AbsListView inner = (android.widget.AbsListView) ((android.view.ViewGroup) list).getChildAt(0);
            inner.setSelection(inner.getCount() - 1);
            settle();
        }
        long t = android.os.SystemClock.uptimeMillis();
        // A 300-pixel drag from mid height, ending at from-300 for up and from+300 for down.
        float from = list.getHeight() / 2f, to = from + (up ? -300 : 300);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            // DOWN is at from, MOVE and UP are at to, all with the same time and at x = 10.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, 10, action == android.view.MotionEvent.ACTION_DOWN ? from : to, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** A finger flinging the view to the left (next) or the right (previous). */
    static void swipe(View view, boolean next) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        // Starts and ends 10 pixels in from the edges, all within 20 ms, so the move is a fast
        // fling.
        float y = view.getHeight() / 2f, from = next ? view.getWidth() - 10 : 10, to = next ? 10 : view.getWidth() - 10;
        int[][] steps = {{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 10}, {android.view.MotionEvent.ACTION_UP, 20}};
        for (int[] step : steps) {
            float x = step[1] == 0 ? from : to;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + step[1], step[0], x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** The dash-cam's SD card: a fresh copy of stubs/dashcam/media, which its commands change. */
    static File dashCamMedia() {
        return new File("target/dashcam-media");
    }

    private static void copyMedia() throws Exception {
        java.nio.file.Path from = new File("stubs/dashcam/media").toPath(), to = dashCamMedia().toPath();
        // Deletes the old copy deepest-first. Reverse order puts children before their folder,
        // which must be empty before it can be deleted.
        if (to.toFile().exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> old = java.nio.file.Files.walk(to)) {
                old.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            // Files.walk yields a folder before its contents, so folders exist before their files
            // are copied in. Copying a folder makes an empty one.
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files::iterator) {
                // Each path relative to the source is rebuilt under the target, so the tree keeps
                // its shape.
                java.nio.file.Files.copy(p, to.resolve(from.relativize(p).toString()));
            }
        }
    }

    /** Runs the main looper until the condition holds, while Volley's threads answer. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // At most 100 rounds of 50 ms, about five seconds. It returns quietly when time runs out,
        // and the caller's next assertion reports the failure.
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
        // The launch intent comes from the manifest's launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // At most five screens are followed, and the loop stops early when an activity starts
        // nothing.
        for (int i = 0; i < 5 && intent != null; i++) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // The match is checked after setup, so the wanted activity comes back already created,
            // started and resumed.
            if (cls == until) {
                return activity;
            }
            // Advances two seconds of main-looper time, so a delayed start, such as a splash
            // timer, can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // activity is null here if the launch intent was missing.
        throw new AssertionError("never reached " + until.getSimpleName() + ", stopped at " + activity);
    }

    static void printViews(View view, String indent) {
        // Invisible views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no "#name" part.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // One line per view, indented two spaces per level of depth.
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Back on the splash leaves the app before login opens; exitApp from a later screen ends the app. */
    @Test
    public void theSplashLetsTheUserLeave() throws Exception {
        startStandIns();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        org.robolectric.android.controller.ActivityController<com.zalriria.lyx.activity.LaunchActivity> splash =
                Robolectric.buildActivity(com.zalriria.lyx.activity.LaunchActivity.class, launch).setup();
        // Back is pressed on the splash before its delay has run.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Runs past any delayed start; since the splash is gone, nothing may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        org.junit.Assert.assertNull(shadowOf(splash.get()).getNextStartedActivity());

        Activity login = start(LoginActivity.class);
        // exitApp starts the launch activity with an exit intent, read from the login screen's
        // shadow below.
        com.zalriria.lyx.activity.LaunchActivity.exitApp(login);
        Intent exit = shadowOf(login).getNextStartedActivity();
        // Only create is run; given that intent, the activity finishes itself during create.
        Activity last = Robolectric.buildActivity(com.zalriria.lyx.activity.LaunchActivity.class, exit).create().get();
        org.junit.Assert.assertTrue(last.isFinishing());
    }

    @Test
    public void startsToTheLoginScreen() throws Exception {
        Activity login = start(LoginActivity.class);
        // The application object exists once the app has started.
        assertNotNull(App.getInstance());
        View form = login.findViewById(R.id.login_form);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals("登录", ((TextView) login.findViewById(R.id.sign_in_button)).getText().toString());
        // Prints the visible view tree for inspection; the assertions above do not depend on it.
        printViews(login.getWindow().getDecorView(), "");
        screenshot(login, "target/start.png");
    }
}
