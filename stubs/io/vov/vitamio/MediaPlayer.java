// Stand-in for the Vitamio player (io.vov.vitamio), which is not served: it needs its native codecs.
// The player behind a VideoView, as the listeners see it.
package io.vov.vitamio;

/**
 * Unlike Vitamio's player, this one has no playback methods, only the quality constants and two
 * listener types.
 */
public class MediaPlayer {
    public static final int VIDEOQUALITY_LOW = -16;
    public static final int VIDEOQUALITY_MEDIUM = 0;
    public static final int VIDEOQUALITY_HIGH = 16;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
