package ease.presenter;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.d.database.db.ExpressDatabase;
import com.pithy.clean.expert.hw.R;

import ease.app.AppContext;
import ease.contract.AppManagerView;
import ease.db.AppInfoDao;
import ease.entity.AppInfo;
import ease.mvp.BasePresenter2;
import ease.scan3.PackageScanner;
import ease.util.DateFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the installed user apps for the app manager: each app's name, size and dates are written
 * to the app_list table, which is then read back in the order asked for. With usage access the
 * last-use times come from the system's usage stats and the least used apps come first.
 */
public class AppManagerPresenter extends BasePresenter2<AppManagerView> {

    /** List orders, in the order of the screen's tabs. */
    public static final int SORT_BY_NAME = 0;
    public static final int SORT_BY_INSTALL_DATE = 1;
    public static final int SORT_BY_LAST_USE = 2;
    public static final int SORT_BY_SIZE = 3;

    /** How far back the usage stats are read. */
    private static final long USAGE_PERIOD = 365L * 24 * 60 * 60 * 1000;

    public AppManagerPresenter(AppManagerView view) {
        attachView(view);
    }

    public void loadApps(int filterType) {
        load(filterType, false);
    }

    public void loadAppsByUsage() {
        load(SORT_BY_LAST_USE, true);
    }

    public void detach() {
        detachView();
    }

    private void load(int sort, boolean withUsage) {
        if (view != null) {
            view.onLoadStart();
            view.onScanStart();
        }
        addDisposable(Observable.fromCallable(() -> readApps(sort, withUsage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    if (view != null) {
                        view.onAppsLoaded(apps);
                        view.onLoadEnd();
                    }
                }));
    }

    private List<AppInfo> readApps(int sort, boolean withUsage) {
        Context context = AppContext.get();
        PackageManager packageManager = context.getPackageManager();
        AppInfoDao dao = ExpressDatabase.getInstance(context).appDao();

        // Without usage access the last-use times already stored are kept.
        Map<String, Long> lastUse = new HashMap<>();
        for (AppInfo stored : dao.loadAll()) {
            lastUse.put(stored.getPackageName(), stored.getLastUseTime());
        }
        if (withUsage) {
            lastUse.putAll(readLastUseTimes(context));
        }

        Set<String> userApps = new HashSet<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            if (context.getPackageName().equals(info.packageName)
                    || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo app = PackageScanner.createRecord(packageManager, info.packageName);
            app.setAppName(PackageScanner.loadAppLabel(packageManager, info.packageName));
            app.setInstallDate(info.firstInstallTime);
            app.setLastUpdateTime(info.lastUpdateTime);
            Long used = lastUse.get(info.packageName);
            app.setLastUseTime(used == null ? 0L : used);
            app.setSystem(false);
            dao.insert(app);
            userApps.add(info.packageName);
        }

        List<AppInfo> apps;
        switch (sort) {
            case SORT_BY_INSTALL_DATE:
                apps = dao.getUserAppsByInstallDate().blockingFirst();
                break;
            case SORT_BY_LAST_USE:
                apps = dao.getUserAppsByLastUse().blockingFirst();
                break;
            case SORT_BY_SIZE:
                apps = dao.getAppsBySizeDesc().blockingFirst();
                break;
            default:
                apps = dao.getUserAppsByName().blockingFirst();
                break;
        }
        // Rows of apps gone since the table was last cleaned are left out.
        Iterator<AppInfo> it = apps.iterator();
        while (it.hasNext()) {
            if (!userApps.contains(it.next().getPackageName())) {
                it.remove();
            }
        }
        for (AppInfo app : apps) {
            String installed = context.getString(R.string.app_installed_on, DateFormatter.format(app.getInstallDate()));
            String used = app.getLastUseTime() > 0
                    ? context.getString(R.string.app_last_used, DateFormatter.format(app.getLastUseTime()))
                    : context.getString(R.string.app_not_used);
            app.setSubtitle(withUsage ? used : installed);
            app.setDetailSubtitle(installed + " · " + used);
        }
        return apps;
    }

    private static Map<String, Long> readLastUseTimes(Context context) {
        Map<String, Long> times = new HashMap<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(now - USAGE_PERIOD, now);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            times.put(entry.getKey(), entry.getValue().getLastTimeUsed());
        }
        return times;
    }
}
