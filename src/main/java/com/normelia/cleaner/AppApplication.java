package com.normelia.cleaner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.normelia.notification.NotificationToolsWork;
import com.normelia.cleaner.ui.SplashActivity;
import com.normelia.cleaner.ui.TabMainActivity;
import com.normelia.module.battery.BatterySaverActivity;
import com.normelia.module.boost.PhoneBoostActivity;
import com.normelia.module.cpucooler.CpuCoolerActivity;
import com.normelia.module.junkui.JunkCleanActivity;
import com.normelia.notification.NotificationCoreServices;
import com.pithy.clean.expert.hw.R;
import com.tencent.mmkv.MMKV;

import ease.account.SyncAccountHelper;
import ease.app.AppContext;
import ease.base.BaseApplication;
import ease.common.HotSplashState;
import ease.config.RemoteConfig;
import ease.ext.ActivityExt;
import ease.launcher.MainPageLauncher;
import ease.lifecycle.SimpleActivityLifecycleCallbacks;
import ease.notify.NotificationHelper;
import ease.notify.NotificationSetup;
import ease.process.ProcessUtils;
import ease.router.RouteCenter;
import ease.scan3.PackageScanner;
import ease.startup.StartupInitializer;
import ease.stats.StatisticsManager;
import ease.prefs.Prefs;
import ease.wallpaper.WallpaperManagerHelper;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 应用入口
 *
 */
public final class AppApplication extends BaseApplication {
    /**
     * Holds the class of each activity resumed since TabMainActivity last resumed. It is cleared
     * when TabMainActivity resumes, and repeated resumes add duplicates.
     */
    private List<Class<?>> openedActivities = new ArrayList<>();
    private Activity currentActivity;
    /**
     * Elapsed-realtime of the last move to background. Until the first stop it is 0, so the
     * interval check passes once uptime exceeds the interval, and only the exclusion checks
     * decide.
     */
    private long lastStopTime = 0;

    public final List<Class<?>> getOpenedActivities() {
        return openedActivities;
    }

    /**
     * Below Android P there is nothing to suppress. Any reflection failure is printed and
     * swallowed so startup continues.
     */
    private final void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            //屏蔽 Android P 隐藏 API 的警告弹窗
            Class clsActivityThread = Class.forName("android.app.ActivityThread");
            Method declaredMethod = clsActivityThread.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = clsActivityThread.getDeclaredField("mHiddenApiWarningShown");

            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        disableHiddenApiWarning();
        // Main-process-only setup. The notification and lifecycle registration after this block
        // runs in every process.
        if (ProcessUtils.isMainProcess(this)) {
            MMKV.initialize(this);
            if (Prefs.getBoolean("k_i_n_i_l")) {
                PackageScanner.getInstance().preloadCache();
            }

            // A missing or empty stored channel falls back to "ads".
            String channelId = Prefs.getString("channel_id");
            if (channelId == null || channelId.length() == 0) {
                channelId = "ads";
            }

            StatisticsManager.init("YOUR_APP_ID", channelId);

            initTracking(this);

            StartupInitializer.init();

            // The install event fires only while the key is absent, so once per install unless app
            // data is cleared.
            if (!Prefs.contains("installed_time")) {
                Prefs.putLong("installed_time", System.currentTimeMillis());
                StatisticsManager.logEvent("install");
            }

            StatisticsManager.reportAppStart();

            WallpaperManagerHelper.getInstance().setWallpaperCallback(() -> {
                launchPhoneBoost(AppApplication.this);
            });

            MainPageLauncher.getInstance().setLaunchCallback(() -> {
                launchTabMain(AppApplication.this);
            });

            setupSyncAccount();
            scheduleCoreWorker();
        }

        NotificationSetup.INSTANCE.init(AppApplication.this);
        NotificationHelper.INSTANCE.init(this, new ActivityClassProvider());
        NotificationCoreServices.Companion.start();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
                // With no started activity this is false, but the launch below is still skipped by
                // its own null check.
                boolean excludedActivity = currentActivity != null ? (currentActivity instanceof SplashActivity
                        || currentActivity instanceof PhoneBoostActivity
                        || currentActivity instanceof JunkCleanActivity
                        || currentActivity instanceof CpuCoolerActivity
                        || currentActivity instanceof BatterySaverActivity
                        || HotSplashState.Companion.getInstance().isSuppressed()) : false;

                // 回到前台时，距离上次退到后台超过间隔才展示热启动闪屏
                final long time = TimeUnit.MINUTES.toMillis(RemoteConfig.getLong("hot_splash_open_interval_m"));
                if (!excludedActivity
                        && (SystemClock.elapsedRealtime() - time) > lastStopTime) {
                    if (currentActivity != null) {
                        ActivityExt.navigateTo(currentActivity, SplashActivity.class, MapsKt.mapOf(
                                TuplesKt.to("startFromHot", true)
                        ), false);
                    }
                }
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                lastStopTime = SystemClock.elapsedRealtime();
            }
        });

        registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                super.onActivityDestroyed(activity);
                // Drops the reference so a destroyed activity is neither retained nor used to
                // launch the hot splash.
                if (activity.equals(currentActivity)) currentActivity = null;
            }

            @Override
            public void onActivityPostResumed(@NonNull Activity activity) {
                super.onActivityPostResumed(activity);
                if (activity instanceof TabMainActivity) {
                    openedActivities.clear();
                } else {
                    openedActivities.add(activity.getClass());
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                super.onActivityStarted(activity);
                // Set on start, not resume, so it is already current when the process-level
                // onStart runs.
                currentActivity = activity;
            }
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private final void initTracking(AppApplication ctx) {
        RouteCenter.init(this);
    }


    private final void showBoostFromWallpaper() {
        Context ctx = this;
        Intent intent = new Intent(ctx, PhoneBoostActivity.class);
        intent.putExtra("from_source", "from_wallpaper");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("exWindowType", 220052);
        try {
            // FLAG_IMMUTABLE exists from API 23 and a mutability flag is required when targeting
            // API 31+. If creating or sending fails, the intent is started directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getActivity(ctx, 100099, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE).send();
            else
                PendingIntent.getActivity(ctx, 100099, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT).send();
        } catch (Exception ex) {
            startActivity(intent);
        }
    }

    /**
     * 设置同步账号
     */
    private final void setupSyncAccount() {
        // Authority and account type come from resources and must match the sync adapter
        // declarations; the account name is the app name.
        String authority = getString(R.string.k_a_l_authority);
        String accountName = getResources().getString(R.string.app_name);
        String accountType = getString(R.string.k_a_l_account_type);
        SyncAccountHelper.addSyncAccount(authority, accountName, accountType);
    }

    /**
     * 每 15 分钟执行一次 CoreWorker
     */
    private void scheduleCoreWorker() {
        // 15 minutes is WorkManager's minimum periodic interval. enqueue is not unique, so each
        // main-process start adds another request with this tag.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(NotificationToolsWork.class, 15 * 60 * 1000, TimeUnit.MILLISECONDS)
                .addTag("core-worker")
                .build();
        WorkManager
                .getInstance(AppContext.get())
                .enqueue(workRequest);
    }

    private static final void launchPhoneBoost(AppApplication ctx) {
        ctx.showBoostFromWallpaper();
    }

    /**
     * Uses the same request code as the boost launch. With FLAG_UPDATE_CURRENT, a matching pending
     * intent gets its extras replaced.
     */
    private static final void launchTabMain(AppApplication ctx) {
        Intent intent = new Intent(ctx, TabMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getActivity(ctx, 100099, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE).send();
            else
                PendingIntent.getActivity(ctx, 100099, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT).send();
        } catch (Exception ex) {
            ctx.startActivity(intent);
        }
    }
}
