/*
 * Base for title-bar screens that need a back button. The left button calls onBackPressed, and the
 * title comes from getTitleText, which each subclass supplies.
 */
package com.zalriria.lyx.activity;

import android.view.View;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

abstract public class BackableTitleBarActivity extends SimpleTitleBarActivity {

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        titleBar.setLeftButton(R.drawable.btn_title_back)
                .setOnLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BackableTitleBarActivity.this.onBackPressed();
                    }
                });
        titleBar.setTitle(getTitleText());
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract String getTitleText();
}
