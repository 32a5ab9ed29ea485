package ease.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import ease.battery.BatterySaverPresenter;
import ease.battery.BatterySaverView;
import ease.mvp.BasePresenter2;
import ease.parcel.PackageRecord;
import ease.source.ItemSource;
import ease.util.ItemMapper;

/**
 * Lists the running user apps, then stops their background processes one by one, one every
 * STOP_INTERVAL_MS, telling the view of each (count of total) and of the end.
 */
public class BatterySaverPresenterImpl extends BasePresenter2<BatterySaverView> implements BatterySaverPresenter {

    private static final long STOP_INTERVAL_MS = 500L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BatterySaverPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void scanApps() {
        addDisposable(new ItemSource(context, 3)
                .load(context.getApplicationContext())
                .transform(ItemMapper::map)
                .subscribe(apps -> view.onAppsFound(apps)));
    }

    @Override
    public void stopApps(List<PackageRecord> apps) {
        int total = apps.size();
        if (total == 0) {
            view.onAllAppsStopped();
            return;
        }
        for (int i = 0; i < total; i++) {
            int count = i + 1;
            PackageRecord app = apps.get(i);
            handler.postDelayed(() -> stop(count, total, app), count * STOP_INTERVAL_MS);
        }
    }

    private void stop(int count, int total, PackageRecord app) {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(app.packageName);
        view.onAppStopped(count, total, app);
        if (count == total) {
            view.onAllAppsStopped();
        }
    }

    /**
     * Stops still to come are dropped with the view.
     */
    @Override
    public void detachView() {
        super.detachView();
        handler.removeCallbacksAndMessages(null);
    }
}
