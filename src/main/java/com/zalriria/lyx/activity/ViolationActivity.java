/*
 * Hosts the violation lookup screen: it inflates the list frame layout, registers with the App
 * instance and gives the back-enabled title bar a fixed title.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class ViolationActivity extends BackableTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_list_frame);
        App.getInstance().addActivity(this);
    }

    @Override
    String getTitleText() {
        return "违章查询";
    }
}
