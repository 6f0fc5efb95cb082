/*
 * Plays one video from the URL string in the intent's "url" extra with a Vitamio VideoView,
 * showing a loading dialog until the player is prepared. The activity closes itself when playback
 * completes. Across pause and resume it remembers the playback position in a field: onPause stores
 * the current position and onResume seeks back to it.
 */
package com.zalriria.lyx.activity;

import android.net.Uri;
import android.os.Bundle;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class ViewPlayLocalActivity extends BaseActivity {
    private String url;
    private VideoView mVideoView;
    /**
     * Playback position saved in onPause and restored in onResume; it starts at 0, so the first
     * onResume seeks to the start.
     */
    private long position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_play_local);
        Vitamio.isInitialized(this);
        url = getIntent().getStringExtra("url");
        mVideoView = (VideoView) findViewById(R.id.surface_view);
        // Shown before the URI is set so it covers preparation; it is dismissed only in the
        // prepared callback below.
        showLoadingDialog();
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissLoadingDialog();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Closing on completion takes the user back to the previous screen instead of
                // leaving a stopped player.
                ViewPlayLocalActivity.this.finish();
            }
        });
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.requestFocus();
        App.getInstance().addActivity(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        // Read after pausing, so the stored value is the frozen position that onResume later seeks
        // back to.
        position = mVideoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.seekTo(position);
        }
    }
}
