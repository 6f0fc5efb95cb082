/*
 * Shows the static error-code layout with its title taken from the error_code string resource, and
 * registers itself with App.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class ErrorCodeActivity extends BackableTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_code);
        App.getInstance().addActivity(this);
    }

    @Override
    String getTitleText() {
        return getResources().getString(R.string.error_code);
    }
}
