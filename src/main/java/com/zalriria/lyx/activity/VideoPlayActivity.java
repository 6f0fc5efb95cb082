/*
 * Plays the videos of one collision record, chosen by the uuid passed as an extra. onCreate looks
 * up the TGCollision in TGCollisionCache and checks that at least one front or back path ends in
 * ".mp4". If so it adds a VideoPlayFragment given the uuid and the position string; otherwise it
 * shows a toast and finishes.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGVideo;
import com.zalriria.lyx.ui.fragment.VideoPlayFragment;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BackableTitleBarActivity {

	
	public static final String EXTRA_VIDEO_PLAY_UUID = "extra_video_play_uuid";
    private VideoView video;
    private MediaController controller;
	private int total,pos;
	private SimpleTitleBar titleBar;
	private TGCollision collision;
	private List<String> mVideoUri;
	private String uuid;
	private boolean isFirstError = false, isSecondError = false,isTitleBarDisplay;
	private String position ="0";
	
	@Override
    protected boolean restoreExtras(Bundle extra) {
        if (extra != null && extra.containsKey(EXTRA_VIDEO_PLAY_UUID)) {
        	uuid = extra.getString(EXTRA_VIDEO_PLAY_UUID);
        	// When the intent has the uuid but no "position" key, getString returns null and
        	// replaces the "0" default.
        	position = extra.getString("position");
        	return true;
        }
        return false;
    }
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_videoview_play);
		// The launch intent is read first; the saved bundle is used only when the intent lacks the
		// uuid.
		if(!restoreExtras(getIntent())){
			restoreExtras(savedInstance);
		}
		collision = TGCollisionCache.shareInstance.getTGCollision(uuid);
		// The record is played only when a TGVideo exists and at least one path passes the ".mp4"
		// filter.
		if(collision != null && collision.getVideo() != null && getVideoList(collision.getVideo()) != null && !getVideoList(collision.getVideo()).isEmpty()){
			initVideoView();
		}else{
			Toast.makeText(VideoPlayActivity.this, "视频数据为空！", Toast.LENGTH_SHORT).show();
			finish();
		}
		App.getInstance().addActivity(this);
	}

	/**
	 * The fragment is tagged "VideoPlayFragment" and placed in R.id.videoview_container.
	 */
	private void initVideoView() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.videoview_container, VideoPlayFragment.newFragment(uuid,position), "VideoPlayFragment").commit();
    }
	
	@Override
	String getTitleText() {
		return getString(R.string.title_play_video);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing when the activity is destroyed.
        dismissLoadingDialog();
    }
	
	/**
	 * Keeps front_1 then back_1 when they end in ".mp4"; the result is null only when no TGVideo
	 * is given.
	 */
	public List<String> getVideoList(TGVideo video){
    	if(video == null){
    		return null;
    	}
    	List<String> list = new ArrayList<String>();
       	if(video.getFront_1() != null && video.getFront_1().endsWith(".mp4")){
       		list.add(video.getFront_1());
       	}
       	if(video.getBack_1() != null && video.getBack_1().endsWith(".mp4")){
       		list.add(video.getBack_1());
       	}
    	return list;
    }
}
