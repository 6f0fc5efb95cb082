/*
 * Keeps the test JVM alive by swapping App's process-ending onTerminate for one that counts the
 * call and pumps the main looper for about 1.5 s.
 */
package com.zalriria.lyx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The app under Robolectric: App itself, except for onTerminate, which Robolectric calls after
 * every test and which ends the process with System.exit. Here it records the call and lets the
 * answers still under way (HTTP, geocoding, pictures) come in, so none reaches the next test.
 */
public class TestApp extends App {
    /**
     * Static and never reset here, so it counts calls from all tests in the JVM.
     */
    static int terminated;

    @Override
    public void onTerminate() {
        terminated++;
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short.
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
