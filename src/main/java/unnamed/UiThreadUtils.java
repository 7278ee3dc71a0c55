package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtils {
    /** Posts the task to the main thread, to run after the delay. */
    public static void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
