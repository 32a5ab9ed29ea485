package ease.boostimpl;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import ease.boost.BoostPresenter;
import ease.boost.BoostView;
import ease.mvp.BasePresenter2;
import ease.parcel.PackageRecord;
import ease.source.ItemSource;
import ease.util.ItemMapper;

/**
 * Finds the running user apps and stops their background processes one after another, telling
 * the view of each with the percent done, then of the end.
 */
public class BoostPresenterImpl extends BasePresenter2<BoostView> implements BoostPresenter {

    private final Context context;

    public BoostPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startScan() {
        addDisposable(new ItemSource(context, 3)
                .load(context.getApplicationContext())
                .transform(ItemMapper::map)
                .subscribe(this::stopApps));
    }

    private void stopApps(List<PackageRecord> apps) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int total = apps.size();
        for (int i = 0; i < total; i++) {
            PackageRecord app = apps.get(i);
            activityManager.killBackgroundProcesses(app.packageName);
            view.onItemScanned((i + 1) * 100f / total, i + 1, app, total);
        }
        view.onBoostFinished();
    }
}
