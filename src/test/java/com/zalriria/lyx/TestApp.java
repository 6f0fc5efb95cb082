package com.zalriria.lyx;

/**
 * The app under Robolectric: App itself, except that onTerminate, which Robolectric calls after
 * every test and which ends the process with System.exit, only records the call here.
 */
public class TestApp extends App {
    static int terminated;

    @Override
    public void onTerminate() {
        terminated++;
    }
}
