package unnamed;

import android.os.Looper;

public final class UiThreadHelper {
    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UiThreadUtils.runDelayed(task, 0);
        }
    }
}
