package com.normelia.module.notifyorg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.app.NotificationCompat;

import com.airbnb.lottie.LottieTask;
import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;
import com.nm.notification_manager.MyNotificationListenerService;
import com.tencent.mmkv.MMKV;

import ease.router.RouteCenter;
import ease.scan3.PackageScanner;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.concurrent.Executor;

/**
 * Test set-up for the organizer: the app's stores and router as the application prepares them,
 * database and io work run in place, the given apps installed and scanned into the installed-app
 * table as the app does at start.
 */
public final class NotifyOrgHost {
    /** Lottie's own loader, put back by stop(). */
    private static Executor lottieExecutor;

    private NotifyOrgHost() {
    }

    public static ExpressDatabase start(Application app, String... apps) {
        Utils.init(app);
        MMKV.initialize(app);
        RouteCenter.init(app);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        ExpressDatabase db = ExpressDatabase.getInstance(app);
        db.clearAllTables();
        for (String name : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.name = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        PackageScanner.getInstance().scanInstalledPackages();
        return db;
    }

    /** The user allows this app's notification listener in the system settings. */
    public static void grantListenerAccess(Application app) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListenerService.class).flattenToString());
    }

    /** Another app posts a notification; the host shows it and hands it to the listener. */
    public static void post(MyNotificationListenerService service, String pkg, String title) {
        Notification notification = new NotificationCompat.Builder(service, "chat")
                .setContentTitle(title).setContentText("See you at 8").build();
        shadowOf(service).addActiveNotification(pkg, 1, notification);
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void stop() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        RxJavaPlugins.reset();
        LottieTask.EXECUTOR = lottieExecutor;
    }
}
