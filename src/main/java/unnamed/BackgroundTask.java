package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTask {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    /** Runs the task on a worker thread. */
    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    /** Posts the task to the main thread. */
    public static void uiAsync(Runnable task) {
        UiThreadUtils.runDelayed(task, 0);
    }
}
