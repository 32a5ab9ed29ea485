package ease.source;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The running user apps: the packages of the running processes that are installed apps other
 * than system apps and this app, in the order the system lists them. load reads them on a worker
 * thread; transform turns the list into what the caller needs, delivered on the main thread.
 * The type names the list (3: the running apps, the only one given here); the list is read with
 * the context passed to load.
 */
public class ItemSource {

    private Observable<List<String>> packages;

    public ItemSource(Context context, int type) {
    }

    public ItemSource load(Context context) {
        packages = Observable.fromCallable(() -> runningUserApps(context)).subscribeOn(Schedulers.io());
        return this;
    }

    public <R> Observable<R> transform(Function<? super List<String>, ? extends R> mapper) {
        return packages.<R>map(mapper).observeOn(AndroidSchedulers.mainThread());
    }

    private static List<String> runningUserApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        Set<String> found = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String[] names = process.pkgList != null ? process.pkgList
                        : new String[]{process.processName.split(":")[0]};
                for (String name : names) {
                    if (!name.equals(context.getPackageName()) && isUserApp(pm, name)) {
                        found.add(name);
                    }
                }
            }
        }
        return new ArrayList<>(found);
    }

    private static boolean isUserApp(PackageManager pm, String packageName) {
        try {
            return (pm.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
