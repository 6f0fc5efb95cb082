/*
 * Plays one video of a cached collision in a Vitamio VideoView. The collision uuid and a video
 * index string come from the arguments, or from the saved state, and onSaveInstanceState writes
 * both back under the same keys. onViewCreated looks up the collision, builds a list of its .mp4
 * URLs (front, then back), and loads one into the player. The loading dialog closes once playback
 * is prepared, and the hosting activity finishes when playback completes. onPause records the
 * playback position and onResume seeks back to it.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGVideo;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Package: com.zalriria.lyx.ui.fragment
 * </p>
 */
public class VideoPlayFragment extends BaseFragment {


    public static final String TAG = VideoPlayFragment.class.getSimpleName();
    public static final String VIDEO_PLAY_UUID = "video_play_uuid";
    private String uuid;
    /**
     * Index into the video list, kept as a string because it travels in the bundle under
     * "position".
     */
    private String videoIndex = "0";
    private int total = 0;
    private MediaController controller;
    Button btnNext;
    android.widget.VideoView video;
    TextView tvPosition;
    TextView tvTotal;

    private TGCollision collision;

    private List<String> mVideoUri;


    private VideoView mVideoView;
    private boolean isFirstError = false;
    private boolean isSecondError = false;

    private String path = "http://www.jxllt.com/2011/xinling/flv/yugao.flv";
    /**
     * Playback position in milliseconds; it stays 0 until the first pause.
     */
    private long position;

    /**
     * The position argument is a string index into the collision's video list and is later parsed
     * with Integer.parseInt.
     */
    public static Fragment newFragment(String Id, String position) {
        Fragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_PLAY_UUID, Id);
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Vitamio.isInitialized(getActivity());
        // Values from the arguments are used first; the saved state is read only when the
        // arguments lack the uuid key.
        if (!restoreExtras(getArguments())) {
            restoreExtras(savedInstanceState);
        }
        return inflater.inflate(R.layout.fragment_videoview_play, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        Vitamio.isInitialized(getActivity());
        mVideoView = (VideoView) getActivity().findViewById(R.id.surface_view);
        ButterKnife.bind(getActivity());
        // If the saved state holds the uuid key, its values overwrite the ones taken from the
        // arguments.
        restoreExtras(savedInstance);
        collision = TGCollisionCache.shareInstance.getTGCollision(uuid);

        // Playback is set up only when the collision is cached and has at least one .mp4 URL;
        // otherwise a toast reports the empty video data.
        if(collision!=null && collision.getVideo()!=null && getVideoList(collision.getVideo())!=null && !getVideoList(collision.getVideo()).isEmpty()){
            showLoadingDialog();
            mVideoUri = getVideoList(collision.getVideo());
            if (mVideoUri.size() != 0) {

                // With one video the position is ignored. Otherwise videoIndex selects the video: with
                // both front and back present, "1" picks the back clip.
                if (mVideoUri.size() == 1 && mVideoUri.get(0) != null) {
                    mVideoView.setVideoURI(Uri.parse(mVideoUri.get(0)));

                } else if (mVideoUri.get(Integer.parseInt(videoIndex)) != null) {
                    mVideoView.setVideoURI(Uri.parse(mVideoUri.get(Integer.parseInt(videoIndex))));
                } else {
                    mVideoView.setVideoPath(path);
                }

                mVideoView.setVideoQuality(16);

                mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        dismissLoadingDialog();
                    }
                });
                mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the video ends, the hosting activity is closed instead of staying
                        // on the last frame.
                        getActivity().finish();

                    }
                });

                // Vitamio's own MediaController supplies the on-screen playback controls.
                mVideoView.setMediaController(new io.vov.vitamio.widget.MediaController(
                        getActivity()));
                mVideoView.requestFocus();
            }
        }else{
            Toast.makeText(getContext(),"视频数据为空！",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected boolean restoreExtras(Bundle extra) {
        boolean restored = false;
        if (extra != null && extra.containsKey(VIDEO_PLAY_UUID)) {
            uuid = extra.getString(VIDEO_PLAY_UUID);
            videoIndex = extra.getString("position");
            restored = true;
        }
        return restored;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys that restoreExtras reads, so a recreated fragment can resume
        // the same clip.
        outState.putString(VIDEO_PLAY_UUID, uuid);
        outState.putString("position", videoIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Returns null for a null video. Otherwise it keeps front_1 and then back_1, each only if it
     * ends in ".mp4"; with only a back clip, the back URL sits at index 0.
     */
    public List<String> getVideoList(TGVideo video) {
        List<String> videoList;
        if (video == null) {
            videoList = null;
        } else {
            videoList = new ArrayList<>();

            if (video.getFront_1() != null && video.getFront_1().endsWith(".mp4")) {
                videoList.add(video.getFront_1());
            }
            if (video.getBack_1() != null && video.getBack_1().endsWith(".mp4")) {
                videoList.add(video.getBack_1());
            }
        }

        return videoList;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        // Saved here so that onResume can seek back to the same point.
        position = mVideoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mVideoView != null) {
            // On the first resume, position is still 0, so playback starts from the beginning.
            mVideoView.seekTo(position);
        }
    }


}
