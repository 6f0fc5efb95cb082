// Stand-in for the Vitamio player (io.vov.vitamio), which is not served: it needs its native codecs.
// The play button over a VideoView.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Only a play and pause toggle, without the seek bar or time labels of Vitamio's controller.
 */
public class MediaController extends Button {
    private VideoView videoView;

    public MediaController(Context context) {
        super(context);
        setText("播放");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
    }

    void setMediaPlayer(VideoView videoView) {
        this.videoView = videoView;
    }
}
