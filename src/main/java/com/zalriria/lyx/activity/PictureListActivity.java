/*
 * Screen titled 图片中心 that inflates the picture list layout and registers itself with App, with no
 * logic of its own.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class PictureListActivity extends BackableTitleBarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_piture_list_frame);
    App.getInstance().addActivity(this);
  }

  @Override
  String getTitleText() {
    return "图片中心";
  }
}
