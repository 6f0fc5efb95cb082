// Stand-in for the Vitamio player (io.vov.vitamio), which is not served: it needs its native codecs.
// A video view, a plain area with the controller's play button, that checks its source instead of decoding it: a local file or an http URL that
// exists is prepared, and once started it plays to its end at once; a source that doesn't exist
// is an error, logged.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoView extends FrameLayout {
    private final MediaPlayer player = new MediaPlayer();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean prepared;
    private boolean playing;
    private long position;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /** Checks the source on a worker thread, then reports prepared on the main thread. */
    public void setVideoURI(final Uri uri) {
        prepared = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean exists = exists(uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!exists) {
                            Log.e("VideoView", "Error (1,0): cannot open " + uri);
                            return;
                        }
                        prepared = true;
                        if (preparedListener != null) {
                            preparedListener.onPrepared(player);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean exists(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            return new File(uri.getPath()).isFile();
        }
        try {
            // Only a 200 answer to HEAD counts as present, and schemes that URL has no handler
            // for, such as rtsp, which Vitamio streams, fail here as missing.
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("HEAD");
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ignored here, whereas Vitamio passes the quality on to its player.
     */
    public void setVideoQuality(int quality) {
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    /** The controller's play button shows at the bottom of the video. */
    public void setMediaController(MediaController controller) {
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Plays a prepared video to its end. */
    public void start() {
        if (!prepared) {
            return;
        }
        playing = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                playing = false;
                position = 0;
                if (completionListener != null) {
                    completionListener.onCompletion(player);
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long msec) {
        // Only stored, since nothing is decoded here; the next completion sets it back to 0,
        // unlike Vitamio, which seeks the player.
        position = msec;
    }
}
