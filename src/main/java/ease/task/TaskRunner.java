package ease.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the caller's thread, one task after another on one background thread.
 */
public final class TaskRunner {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
