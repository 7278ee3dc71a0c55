package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;

import java.io.IOException;

/**
 * The video wallpaper's stored settings: the video to play and whether it plays muted.
 */
public final class WallpaperHelper {
    private static final String PREFS = "video_wallpaper";
    private static final String KEY_VIDEO_PATH = "video_path";
    private static final String KEY_MUTED = "muted";

    public interface ApplyListener {
        void onApply(Activity activity);
    }

    private WallpaperHelper() {
    }

    private static KeyValueStore prefs(Context context) {
        return new KeyValueStore(context, PREFS);
    }

    public static String getVideoPath(Context context) {
        return prefs(context).getString(KEY_VIDEO_PATH, null);
    }

    public static void setVideoPath(Context context, String path) {
        prefs(context).putString(KEY_VIDEO_PATH, path);
    }

    public static boolean isMuted(Context context) {
        return prefs(context).getBoolean(KEY_MUTED, false);
    }

    /** A running video wallpaper picks the flag up the next time it becomes visible. */
    public static void setWallpaperMuted(boolean muted, Context context) {
        prefs(context).putBoolean(KEY_MUTED, muted);
    }

    /** Puts the system's default wallpaper back on the home and the lock screen. */
    public static void restoreDefault(Context context) throws IOException {
        WallpaperManager.getInstance(context).clear();
    }
}
