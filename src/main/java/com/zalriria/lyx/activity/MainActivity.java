package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

/**
 * The main screen after login: the home, device, mall and "my" pages, a tab each.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Logout finishes the activities registered here before the login screen opens.
        App.getInstance().addActivity1(this);
        App.getInstance().addActivity(this);
    }
}
