/*
 * Scans the device's installed packages and records each one's code, data and cache sizes as
 * AppInfo rows. It also keeps a second table of InstalledAppEntity rows for user apps plus a short
 * list of system apps. scanInstalledPackages builds a map of kept packages, inserts the AppInfo
 * rows, deletes rows in both tables whose package is not a key of that map, and then reinserts an
 * entity for each kept package on an IO thread. The scanner is a lazily created singleton, and its
 * label cache keeps the first label stored for each package. preloadCache runs the scan in the
 * background and then loads all AppInfo rows into AppConfig.cachedRecords.
 */
package ease.scan3;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.d.database.db.ExpressDatabase;

import ease.app.AppContext;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import ease.config.AppConfig;
import ease.entity.AppInfo;
import ease.entity.InstalledAppEntity;
import io.reactivex.disposables.Disposable;
import ease.settings.PackageSettings;
import ease.util.FileUtils;
import bolts.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class PackageScanner {
    private Disposable scanDisposable;

    /**
     * Keyed by package name; cacheLabel only adds entries, so none are replaced or removed here.
     */
    private Map<String, String> labelCache = new ConcurrentHashMap<String, String>();

    // 仍需扫描的系统应用
    private Set<String> includedSystemPackages;

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PackageScanner instance;

    /**
     * The sizes come from FileUtils by package name; the caller sets the system flag afterwards.
     */
    public static AppInfo createRecord(PackageManager manager, String pkgName) {
        AppInfo info = new AppInfo();
        info.setPackageName(pkgName);
        info.setCodeSize(FileUtils.getCodeSize(pkgName));
        info.setDataSize(FileUtils.getDataSize(pkgName));
        info.setCacheSize(FileUtils.getCacheSize(pkgName));
        return info;
    }

    private PackageScanner() {
        // Packages in this set are handled as user apps even when flagged as system: they get a
        // table entry and a cached label, and systemApp stays false.
        this.includedSystemPackages = new HashSet();
        this.includedSystemPackages.add("com.android.browser");
        this.includedSystemPackages.add("com.miui.gallery");
        this.includedSystemPackages.add("com.android.calendar");
        this.includedSystemPackages.add("com.android.camera");
        this.includedSystemPackages.add("com.miui.newhome");

        Pattern.compile("com.(android|google|oppo|coloros|heytap|mediatek|nearme).*");
    }

    /**
     * The unlocked null check skips the lock once the instance exists, and the second check inside
     * stops two threads that both saw null from building two scanners.
     */
    public static PackageScanner getInstance() {
        if (instance == null) {
            synchronized (PackageScanner.class) {
                if (instance == null) {
                    instance = new PackageScanner();
                }
            }
        }

        return instance;
    }

    /**
     * The check and the put run under the scanner's lock, so the first label stored for a package
     * wins and later ones are dropped.
     */
    public synchronized void cacheLabel(String pkgName, String label) {
        if (!this.labelCache.containsKey(pkgName)) {
            this.labelCache.put(pkgName, label);
        }
    }

    /**
     * Falls back to the package name itself when the package is not found, so a removed package
     * gets its name as the label instead of an exception.
     */
    public static String loadAppLabel(PackageManager manager, String pkgName) {
        try{
            return manager.getPackageInfo(pkgName, 0).applicationInfo.loadLabel(manager).toString();
        }catch (PackageManager.NameNotFoundException nf) {
            return pkgName;
        }
    }

    private InstalledAppEntity toDbEntity(PackageManager packageManager, PackageInfo pkgInfo) {
        return buildInstalledEntity(packageManager, pkgInfo.applicationInfo.packageName);
    }

    /**
     * True when the record's package is not a key in the map of kept packages, which marks that
     * row for deletion.
     */
    private static boolean isNewRecord(Map map, AppInfo appInfo) {
        return !map.containsKey(appInfo.getPackageName());
    }


    private static boolean isNewInstalled(Map map, InstalledAppEntity appInfo) {
        return !map.containsKey(appInfo.getPackageName());
    }

    /**
     * The first pruning pass in scanInstalledPackages blocks, so its deletions finish before
     * loadAll runs. The InstalledAppEntity pruning and the final insert pass are asynchronous and
     * may still be running afterwards.
     */
    public void preloadCache() {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                PackageScanner.getInstance().scanInstalledPackages();
                AppConfig.cachedRecords = ExpressDatabase.getInstance(AppContext.getContext()).appDao().loadAll();
                return null;
            }
        });
    }

    /**
     * selected is the inverse of membership in PackageSettings: a package stored there starts
     * unselected, and any other package starts selected.
     */
    public InstalledAppEntity buildInstalledEntity(PackageManager packageManager, String packageName) {
        InstalledAppEntity entity = new InstalledAppEntity();
        entity.setPackageName(packageName);
        entity.setLabel(loadAppLabel(packageManager, packageName));
        PackageSettings packageSettings = PackageSettings.getInstance();
        entity.setSelected(!packageSettings.contains(packageName));
        return entity;
    }

    /**
     * Blocks its calling thread until the AppInfo pruning pass completes.
     */
    public void scanInstalledPackages() {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        final Map<String, InstalledAppEntity> packageMap = new HashMap<>();
        for(PackageInfo info : packages) {
            String pName = info.packageName;
            // Skips this app itself, so it never enters the map, the AppInfo table or the label
            // cache.
            if (AppContext.getContext().getPackageName().equals(pName)) {
                continue;
            }

            AppInfo app = createRecord(packageManager, pName);
            // Example: com.android.camera is flagged system but listed in includedSystemPackages,
            // so it takes the else branch, goes into packageMap and keeps systemApp false. A
            // flagged system package not in that set only gets systemApp true.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                if (!this.includedSystemPackages.contains(info.packageName)) {
                    app.setSystemApp(true);
                } else {
                    packageMap.put(pName, this.toDbEntity(packageManager, info));
                    String name = info.packageName;
                    this.cacheLabel(name, loadAppLabel(packageManager, name));
                    app.setSystemApp(false);
                }
            } else {
                // 安装包
                packageMap.put(pName, this.toDbEntity(packageManager, info));
                String name = info.packageName;
                this.cacheLabel(name, loadAppLabel(packageManager, name));
                app.setSystemApp(false);
            }

            // 保存已知用户或系统安装包
            ExpressDatabase.getInstance(AppContext.getContext()).appDao().insert(app);
        }

        // 若是删除安装包, 要把该数据从APPINFO表中删除
        ExpressDatabase.getInstance(AppContext.getContext()).appDao().observeAll().take(1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(Observable::fromIterable)
                .filter(appInfo -> isNewRecord(packageMap, appInfo))
                .blockingSubscribe(new Observer<AppInfo>() {
                    private Disposable disposable;
                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Errors are handled like completion: the subscription is disposed and the
                        // error is not rethrown.
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable disp) {
                        this.disposable = disp;
                    }

                    @Override
                    public void onNext(AppInfo appInfo) {
                        // Deletes by package name each AppInfo row that passes the filter. Only
                        // kept packages are map keys, so this also removes the system packages
                        // inserted above with systemApp true. The take(1) snapshot and
                        // blockingSubscribe make this pass finish before the next one starts.
                        ExpressDatabase.getInstance(AppContext.getContext()).appDao().deleteByPackageName(appInfo.getPackageName());
                    }
                });

        // 已卸载的应用从已安装表中删除
        ExpressDatabase.getInstance(AppContext.getContext()).installedAppDao().getAll().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(Observable::fromIterable)
                .filter(pkgEntity -> isNewInstalled(packageMap, pkgEntity))
                .subscribe(new Observer<InstalledAppEntity>() {
                    // Unlike the AppInfo pass, this one uses subscribe, so it runs on an IO thread
                    // while the method carries on.
                    private Disposable disposable;
                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable disp) {
                        this.disposable = disp;
                    }

                    @Override
                    public void onNext(InstalledAppEntity pkgEntity) {
                        // Removes installed-table rows whose package is not in packageMap, such as
                        // apps that were uninstalled since the previous scan.
                        ExpressDatabase.getInstance(AppContext.getContext()).installedAppDao().delete(pkgEntity);
                    }
                });

        // Reinserts an entity for each package that isUserVisible accepts, which is the same set
        // that went into packageMap; this app's own package can pass the filter, but emitEntity
        // emits nothing for it. The pruning pass above only touches packages outside the map and
        // this pass only touches packages inside it, so their running order does not matter.
        this.scanDisposable = Observable.fromIterable(packages)
                .filter(info -> isUserVisible(info))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(pkgInfo -> scanPackageAsync(packageManager, pkgInfo))
                .subscribe(entity -> saveRecord(entity));

    }

    /**
     * 非系统应用，或仍需扫描的系统应用。
     */
    private boolean isUserVisible(final PackageInfo  packageInfo) {
        // FLAG_SYSTEM is a single bit, so the masked value is either 0 or the flag, and <= 0 means
        // the bit is clear.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0
                || this.includedSystemPackages.contains(packageInfo.packageName);
    }

    private ObservableSource<InstalledAppEntity> scanPackageAsync(final PackageManager pkgManager, final PackageInfo pkgInfo) {
        // Each package becomes its own Observable of at most one entity, and flatMap in the
        // pipeline above merges them.
        return Observable.create(emitter -> emitEntity(pkgInfo, pkgManager, emitter));
    }

    // 本应用自身不发射任何数据
    private void emitEntity(PackageInfo pkgInfo, PackageManager pkgManager, ObservableEmitter<InstalledAppEntity> emitter) {
        if (!AppContext.getContext().getPackageName().equals(pkgInfo.packageName)) {
            emitter.onNext(toDbEntity(pkgManager, pkgInfo));
        }
        // onComplete is sent even when nothing was emitted, so flatMap can finish.
        emitter.onComplete();
    }

    private static void saveRecord(InstalledAppEntity pkgEntity) {
        // Called for each emitted entity, on an IO-scheduler thread.
        ExpressDatabase.getInstance(AppContext.getContext()).installedAppDao().insert(pkgEntity);
    }
}
