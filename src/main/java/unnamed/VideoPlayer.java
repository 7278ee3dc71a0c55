/*
 * Loops one video on a surface with a single MediaPlayer that is prepared asynchronously. Two
 * flags carry the state: prepared, set by the prepared listener, and playWhenReady, set by start,
 * pause, reset and stop. Before preparation, start, pause and reset only set playWhenReady, and
 * the prepared listener reads it once the player is ready. After stop releases the MediaPlayer,
 * this object is done.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

/**
 * Loops one video (a file path or a content uri) on a surface through MediaPlayer. start() before
 * the video is prepared plays it as soon as it is.
 */
public class VideoPlayer {
    private static final String TAG = "VideoPlayer";

    public interface VideoSizeListener {
        void onVideoSize(int width, int height);
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    VideoPlayer(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setLooping(true);
        // Runs when prepareAsync finishes, and starts playback only if start or reset came before
        // it and no pause or stop came after.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
    }

    public void setDataSource(String path) {
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot open video " + path, e);
        }
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setVideoSizeListener(VideoSizeListener listener) {
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSize(width, height));
    }

    public boolean isPlaying() {
        // Before preparation this reports the requested state instead, so it is true right after
        // start().
        return prepared ? mediaPlayer.isPlaying() : playWhenReady;
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Plays again from the beginning. */
    public void reset() {
        playWhenReady = true;
        if (prepared) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    /** Stops for good and frees the player. */
    public void stop() {
        playWhenReady = false;
        // Clearing prepared before the release keeps later start, pause and reset calls away from
        // the released player.
        prepared = false;
        mediaPlayer.release();
    }
}
