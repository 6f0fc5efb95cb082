/*
 * Shows the order history layout under a back-enabled title bar and registers the activity with
 * the App instance.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

/**
 * Order history screen. The title bar and getTitleText share the voucher history string.
 */
public class MyOrderHistoryActivity extends BackableTitleBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        // The title is set explicitly after the parent's setup.
        titleBar.setTitle(R.string.title_voucher_history);
    }

    @Override
    String getTitleText() {
        return getString(R.string.title_voucher_history);
    }
}
