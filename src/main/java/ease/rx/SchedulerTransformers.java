/*
 * Supplies a Flowable transformer for compose() that subscribes upstream work on the RxJava io
 * scheduler and delivers its emissions on the Android main thread.
 */
package ease.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class SchedulerTransformers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher apply(Flowable upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
