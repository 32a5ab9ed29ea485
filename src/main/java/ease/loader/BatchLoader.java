package ease.loader;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import ease.batch.BatchCallback;
import ease.parcel.PackageRecord;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stops the given apps' background processes, batchSize of them at a time on worker threads,
 * telling the callback of each one from its worker and of the end on the main thread.
 */
public class BatchLoader {

    private final ActivityManager activityManager;
    private final int batchSize;

    public BatchLoader(Context context, int batchSize) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.batchSize = batchSize;
    }

    public void start(List<PackageRecord> items, BatchCallback<PackageRecord> callback) {
        Observable.fromIterable(items)
                .flatMap(item -> Observable.fromCallable(() -> stop(item)).subscribeOn(Schedulers.io()), batchSize)
                .doOnNext(callback::onItem)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onDone);
    }

    private PackageRecord stop(PackageRecord item) {
        activityManager.killBackgroundProcesses(item.packageName);
        return item;
    }
}
