package ease.rxutils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the work upstream on the io scheduler and hands its results to the main thread.
 */
public class ItemMapper {

    public static <T> ObservableTransformer<T, T> ioScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
