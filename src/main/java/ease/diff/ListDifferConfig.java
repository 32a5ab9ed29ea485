/*
 * Holds the item comparison callback and a main-thread executor for a list differ, and is built
 * through the nested Builder. The Builder keeps the callback and two executor slots. build fills
 * an empty background slot with a two-thread pool that is created once and shared by every
 * Builder, then passes both executors and the callback to the constructor.
 */
package ease.diff;

import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A ListDifferConfig object stores the mainThreadExecutor and diffCallback used by
 * {@link AsyncListDiffer}.
 * DiffUtil 配置类，用于保存 AsyncListDiffer 类所需的信息。
 * <p>
 * Use {@link Builder Builder&lt;T&gt;} to construct.
 *
 * @param <T> DiffUtil计算数据的类型
 */
public final class ListDifferConfig<T> {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private final Executor mainThreadExecutor;
    private final DiffUtil.ItemCallback<T> diffCallback;
    /**
     * Builder class for ListDifferConfig.
     * 构建 Config 类
     */

    public static final class Builder<T> {

        /**
         * Shared default background pool. It is written only inside the lock in build, so at most
         * one pool is ever created.
         */
        private static Executor sDefaultExecutor;
        public static final BuilderMarker constructorMarker = new BuilderMarker((DefaultConstructorMarker) null);
        private Executor mainThreadExecutor;
        private Executor backgroundThreadExecutor;
        private final DiffUtil.ItemCallback<T> diffCallback;
        private static final Object lock = new Object();

        /**
         * When a background executor is already set, no pool is touched. Otherwise the first build
         * on any thread creates the pool and later builds reuse it. For example, two builders
         * built on two threads both get the same pool instance.
         */
        public final ListDifferConfig<T> build() {
            if (this.backgroundThreadExecutor == null) {
                // 共享的默认后台线程池只创建一次
                synchronized (lock) {
                    if (sDefaultExecutor == null) {
                        sDefaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }

                this.backgroundThreadExecutor = sDefaultExecutor;
            }

            Executor mainExecutor = this.mainThreadExecutor;
            Executor backgroundExecutor = this.backgroundThreadExecutor;
            // The branch above has already filled the slot, so this check only meets the
            // constructor's non-null rule.
            Intrinsics.checkNotNull(backgroundExecutor);
            return new ListDifferConfig<>(mainExecutor, backgroundExecutor, this.diffCallback);
        }

        /**
         * Only the callback is required; both executor fields start as null until build resolves
         * them.
         */
        public Builder(DiffUtil.ItemCallback<T> mDiffCallback) {
            Intrinsics.checkNotNullParameter(mDiffCallback, "mDiffCallback");
            this.diffCallback = mDiffCallback;
        }

        /**
         * Holds no state; the public constructor only forwards to the private one, and
         * constructorMarker holds the one shared instance.
         */
        public static final class BuilderMarker {

            private BuilderMarker() {

            }

            public BuilderMarker(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }

    public final DiffUtil.ItemCallback<T> getDiffCallback() {
        return this.diffCallback;
    }

    public final Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    /**
     * Null checks cover only the background executor and the callback. A null main-thread executor
     * is accepted and returned as is by getMainThreadExecutor.
     */
    public ListDifferConfig(
            Executor mainThreadExecutor,
            Executor backgroundThreadExecutor,
            DiffUtil.ItemCallback<T> diffCallback) {
        Intrinsics.checkNotNullParameter(backgroundThreadExecutor, "backgroundThreadExecutor");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.mainThreadExecutor = mainThreadExecutor;
        this.diffCallback = diffCallback;
    }
}
