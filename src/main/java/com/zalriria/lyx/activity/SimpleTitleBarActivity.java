/*
 * Only the int overload of setContentView adds the bar; the View overloads still set the content
 * without one.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalriria.lyx.ui.view.SimpleTitleBar;

/**
 * A screen with a SimpleTitleBar above its content; the bar is handed to onTitleBarCreated as soon
 * as the content is set.
 */
abstract public class SimpleTitleBarActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SimpleTitleBar titleBar = new SimpleTitleBar(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 makes the content fill whatever height the wrap-content bar
        // leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Called after super.setContentView, so an override can already find the content's views
        // by id.
        onTitleBarCreated(titleBar);
    }

    protected abstract void onTitleBarCreated(SimpleTitleBar titleBar);
}
