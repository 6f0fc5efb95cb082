/*
 * Sets its title through getTitleText, shows activity_message_list, registers itself with App, and
 * has no other behavior of its own.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class MessageListActivity extends BackableTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_list);

        App.getInstance().addActivity(this);

    }


    @Override
    String getTitleText() {
        return "消息中心";
    }


}
