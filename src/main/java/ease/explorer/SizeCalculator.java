package ease.explorer;

import com.blankj.utilcode.util.FileUtils;

import java.util.concurrent.Callable;

/**
 * Adds up a folder's size on a background thread and reports the total on the main thread.
 */
public class SizeCalculator {

    private final SizeCallback callback;

    public SizeCalculator(SizeCallback callback) {
        this.callback = callback;
    }

    public void calculate(final String path) {
        bolts.Task.call(new Callable<Long>() {
            @Override
            public Long call() {
                return FileUtils.getLength(path);
            }
        }, bolts.Task.BACKGROUND_EXECUTOR).continueWith(new bolts.Continuation<Long, Void>() {
            @Override
            public Void then(bolts.Task<Long> task) {
                callback.onSizeComputed(task.getResult());
                return null;
            }
        }, bolts.Task.UI_THREAD_EXECUTOR);
    }
}
