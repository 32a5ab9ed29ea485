/*
 * Sets up a list differ for a BaseQuickAdapter. The constructor checks and stores the adapter and
 * config, and builds a private executor that posts tasks to the Android main looper.
 */
package ease.diff;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * AsyncListDiffer 持有适配器、{@link ListDifferConfig} 以及一个主线程执行器。
 *
 * @param <T> 列表中的元素类型
 */
public final class AsyncListDiffer<T> {
    private final Executor mainExecutor;
    private final ListDifferConfig<T> config;
    private final BaseQuickAdapter<T, ?> adapter;

    public AsyncListDiffer(BaseQuickAdapter<T, ?> adapter, ListDifferConfig<T> config) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(config, "config");
        this.adapter = adapter;
        this.config = config;
        // 更新回调与监听器列表只被创建，不被保留
        new BrvahListUpdateCallback(adapter);

        // This executor is built here and does not depend on the one the config holds.
        mainExecutor = new MainThreadExecutor();
        config.getMainThreadExecutor();
        new CopyOnWriteArrayList<>();
    }

    /**
     * 将任务投递到主线程执行。
     */
    private static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so commands run on the main thread whichever thread submits
         * them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            Intrinsics.checkNotNullParameter(command, "command");
            // Returns at once; commands run later, in the order they were posted.
            handler.post(command);
        }
    }
}
