/*
 * Shows four rows, and each row opens DownloadFileActivity with a "type" extra chosen by that row.
 * onCreate attaches this activity as the click listener of all four rows. onClick maps the clicked
 * view's id to one of "n_picture", "n_video", "c_picture" or "c_video".
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

public class SynActivity extends BackableTitleBarActivity implements View.OnClickListener {

    private RelativeLayout normal_pic_layout, normal_video_layout,excep_pic_layout,excep_video_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn);
        normal_pic_layout = (RelativeLayout) findViewById(R.id.normal_pic_layout);
        normal_pic_layout.setOnClickListener(this);
        normal_video_layout = (RelativeLayout) findViewById(R.id.normal_video_layout);
        normal_video_layout.setOnClickListener(this);
        excep_pic_layout = (RelativeLayout) findViewById(R.id.excep_pic_layout);
        excep_pic_layout.setOnClickListener(this);
        excep_video_layout = (RelativeLayout) findViewById(R.id.excep_video_layout);
        excep_video_layout.setOnClickListener(this);
        App.getInstance().addActivity(this);
    }
    @Override
    String getTitleText() {
        return getResources().getString(R.string.video_pic_syn);
    }

    @Override
    public void onClick(View v) {
        // Each case builds the same intent and differs only in the type string; clicks from any
        // other view id fall through to default and do nothing.
        switch (v.getId()){
            case R.id.normal_pic_layout:{
                Intent intent = new Intent(this, DownloadFileActivity.class);
                Bundle b = new Bundle();
                // The key "type" is the same in all four cases, so only the value tells the target
                // which list to show.
                b.putString("type","n_picture");
                intent.putExtras(b);
                startActivity(intent);
            }
            break;
            case R.id.normal_video_layout:{
                Intent intent = new Intent(this, DownloadFileActivity.class);
                Bundle b = new Bundle();
                b.putString("type","n_video");
                intent.putExtras(b);
                startActivity(intent);
            }
            break;
            case R.id.excep_pic_layout:{
                Intent intent = new Intent(this, DownloadFileActivity.class);
                Bundle b = new Bundle();
                b.putString("type","c_picture");
                intent.putExtras(b);
                startActivity(intent);
            }
            break;
            case R.id.excep_video_layout:{
                Intent intent = new Intent(this, DownloadFileActivity.class);
                Bundle b = new Bundle();
                b.putString("type","c_video");
                intent.putExtras(b);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

}
