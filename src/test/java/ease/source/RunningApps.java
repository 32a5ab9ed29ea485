package ease.source;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieTask;
import com.tencent.mmkv.MMKV;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import ease.router.RouteCenter;

/**
 * Test rule for the screens that stop running apps: the app's stores and router as the
 * application prepares them, windows shown and Lottie loading in place (both undone after the
 * test), and the host's package and activity managers listing the given user apps as running,
 * next to a system app and this app. idleUntil runs the main looper while the workers run.
 */
public final class RunningApps extends ExternalResource {

    private static final String WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible";

    private final String[] userApps;
    private Executor lottieExecutor;

    public RunningApps(String... userApps) {
        this.userApps = userApps;
    }

    @Override
    protected void before() {
        // The host marks no window visible unless told, and a Lottie view plays only in a visible one.
        System.setProperty(WINDOWS_VISIBLE, "true");
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        RouteCenter.init(app);

        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(process(app.getPackageName()));
        install(app, "com.android.systemui", ApplicationInfo.FLAG_SYSTEM);
        processes.add(process("com.android.systemui"));
        for (String name : userApps) {
            install(app, name, 0);
            processes.add(process(name));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    @Override
    protected void after() {
        System.clearProperty(WINDOWS_VISIBLE);
        LottieTask.EXECUTOR = lottieExecutor;
    }

    /**
     * Runs the main looper in steps of 100 ms of the app's time, the workers meanwhile in real
     * time, until done holds (at most 30 s of the app's time).
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int step = 0; step < 300 && !done.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void install(Application app, String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        info.pkgList = new String[]{name};
        return info;
    }
}
