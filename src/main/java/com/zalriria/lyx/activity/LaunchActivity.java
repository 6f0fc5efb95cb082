package com.zalriria.lyx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.zalriria.lyx.R;

/**
 * Splash screen that opens the login screen after a short delay.
 */
public class LaunchActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the login screen is shown.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 1000;

    /**
     * Created with the activity, so posts run on the main thread.
     */
    private final Handler mHideHandler = new Handler();

    private final Runnable mShowLogin = new Runnable() {
        @Override
        public void run() {
            // Login is started before this activity finishes, so the launch screen does not stay
            // on the back stack.
            Intent intent = new Intent(LaunchActivity.this, LoginActivity.class);
            startActivity(intent);
            LaunchActivity.this.finish();
        }
    };

    /**
     * Starts LaunchActivity with CLEAR_TOP; activities above an existing instance in the task are
     * cleared, and a new instance finishes the task.
     */
    public static void exitApp(Context context) {
        Intent launchIntent = new Intent(context, LaunchActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Started by exitApp with no splash left in the task: the app ends here.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            finishAffinity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHideHandler.removeCallbacks(mShowLogin);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A CLEAR_TOP intent delivered to a running instance finishes it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            this.finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delay starts only after creation is complete.
        delayedLogin(AUTO_HIDE_DELAY_MILLIS);
    }

    /**
     * Schedules showing the login screen in [delayMillis] milliseconds, canceling any
     * previously scheduled call.
     */
    private void delayedLogin(int delayMillis) {
        mHideHandler.removeCallbacks(mShowLogin);
        mHideHandler.postDelayed(mShowLogin, delayMillis);
    }
}
