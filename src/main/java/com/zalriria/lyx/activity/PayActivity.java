/*
 * Shows the payment layout. The back button in the layout's title bar is wired by hand so that it
 * finishes the activity.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zalriria.lyx.R;

public class PayActivity extends BaseActivity {
    private static final String TAG = PayActivity.class.getSimpleName();

    private ImageButton mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // The view must exist in activity_pay; it is found right after setContentView, since
        // findViewById needs the layout inflated.
        mBackBtn = (ImageButton) findViewById(R.id.titlebar_left_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
