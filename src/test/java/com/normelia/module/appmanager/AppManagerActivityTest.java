package com.normelia.module.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;
import com.normelia.module.apkmanager.KnifeLightButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ease.entity.AppInfo;
import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.util.FileSizeFormatter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        RouteCenter.init(app);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ExpressDatabase.getInstance(app).clearAllTables();
        // No usage access: the list comes in the order of the first tab, by name.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void install(String packageName, String label, long codeBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", codeBytes);
        // The system's data bytes hold the cache bytes too.
        ReflectionHelpers.setField(stats, "dataBytes", 2_000_000L);
        ReflectionHelpers.setField(stats, "cacheBytes", 1_000_000L);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheUserAppsWithSizesAndDropsTheOneUninstalled() throws Exception {
        install("com.example.notes", "Notes", 5_000_000L);
        install("com.example.maps", "Maps", 28_000_000L);

        // Opened as the toolkit's app manager item opens it.
        RouteCenter.getInstance().build("/JunkUI/Activity/AppManager").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_apps);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        RecyclerView.ViewHolder maps = list.findViewHolderForAdapterPosition(0);
        assertEquals("Maps", ((TextView) maps.itemView.findViewById(ViewIds.tv_name)).getText().toString());
        assertEquals(FileSizeFormatter.format(app, 30_000_000L),
                ((TextView) maps.itemView.findViewById(ViewIds.tv_size)).getText().toString());

        maps.itemView.performClick();
        KnifeLightButton uninstall = activity.findViewById(ViewIds.btn_clean);
        assertEquals(activity.getString(ease.res.StringRes2.uninstall_size, FileSizeFormatter.format(app, 30_000_000L)),
                ((TextView) uninstall.findViewById(ViewIds.lightButton)).getText().toString());
        uninstall.performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:com.example.maps", request.intent.getDataString());
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);

        assertEquals(1, list.getAdapter().getItemCount());
        List<AppInfo> stored = ExpressDatabase.getInstance(app).appDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("com.example.notes", stored.get(0).getPackageName());
    }
}
