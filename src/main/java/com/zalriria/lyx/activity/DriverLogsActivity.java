/*
 * Shows the driver log screen: onCreate sets its layout and hands the activity to the application
 * object, and the title comes from a string resource.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

/**
 * <p>Title:DriverLogsActivity</p>
 *
 * <p>Description:驾驶日志页面</p>
 */
public class DriverLogsActivity extends BackableTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driverlog_list);
        App.getInstance().addActivity(DriverLogsActivity.this);
    }


    @Override
    String getTitleText() {
        return getString(R.string.title_driverlog);
    }
}
