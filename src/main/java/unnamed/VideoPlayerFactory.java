package unnamed;

import android.content.Context;

public final class VideoPlayerFactory {
    private VideoPlayerFactory() {
    }

    /** There is one player, MediaPlayer's, so every type gets it. */
    public static VideoPlayer createPlayer(int type, Context context) {
        return new VideoPlayer(context);
    }
}
