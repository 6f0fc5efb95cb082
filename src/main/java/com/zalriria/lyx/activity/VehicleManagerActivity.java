/*
 * Shows the vehicle layout under the title_vehicle string and puts an add-vehicle image button on
 * the right of the title bar.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

public class VehicleManagerActivity extends BackableTitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
    }
    @Override
    String getTitleText() {
        return getString(R.string.title_vehicle);
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        // The superclass setup runs first, and the right button is then added to the bar it passes
        // in.
        super.onTitleBarCreated(titleBar);
        // The button uses the btn_add_vehicle drawable over a transparent background.
        titleBar.setRightImageButton(R.drawable.btn_add_vehicle, android.R.color.transparent).setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 添加我的车辆
                 */
            }
        });
    }

}
