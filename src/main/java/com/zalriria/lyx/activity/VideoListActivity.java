/*
 * Shows the video list frame layout under the title_video string and registers itself with App
 * when created.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

// 视频列表页面
public class VideoListActivity extends BackableTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_frame);
        App.getInstance().addActivity(this);
    }
    @Override
    String getTitleText() {
        return getString(R.string.title_video);
    }
}
