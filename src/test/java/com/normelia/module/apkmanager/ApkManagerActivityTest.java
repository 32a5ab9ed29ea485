package com.normelia.module.apkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import ease.apk.ApkItem;
import ease.apkres.ViewIds;
import ease.archres.ArchIds;
import ease.cache.ApkCache;
import ease.router.RouteCenter;
import ease.scan4.DeviceStorage;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApkManagerActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private Application app;
    private File installedApk;
    private File otherApk;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        RouteCenter.init(app);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ApkCache.getInstance().setApks(null);
        File root = storage.newFolder("emulated", "0");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // The host's shared storage volume, which all-files access is checked against.
        ShadowEnvironment.addExternalDir("emulated");
        DeviceStorage.setAllFilesAccess(app, true);
        installedApk = file(root, "Download/maps.apk", 4000);
        otherApk = file(root, "Download/game.apk", 9000);
        // An APK whose app is not installed is listed once it is 30 days old.
        otherApk.setLastModified(System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000);
        file(root, "Download/notes.txt", 100);
        // maps.apk holds an app that is installed already.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.example.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = "com.example.maps";
        maps.applicationInfo.nonLocalizedLabel = "Maps";
        shadowOf(app.getPackageManager()).installPackage(maps);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(installedApk.getPath(), maps);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static File file(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opened as the toolkit's APK item opens it, with the given extras. */
    private ApkManagerActivity open(Intent extras) {
        RouteCenter.getInstance().build("/JunkUI/Activity/ApkManager").with(extras.getExtras()).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ApkManagerActivity.class, intent).setup().get();
    }

    /** The page of the tab, as the pager tags it. */
    private static View page(ApkManagerActivity activity, int tab) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + ViewIds.viewPager + ":" + tab).requireView();
    }

    private static RecyclerView list(ApkManagerActivity activity, int tab) {
        return page(activity, tab).findViewById(ViewIds.recyclerView);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(ease.res.ViewIds.apkName)).getText().toString();
    }

    @Test
    public void listsAllAndUnusedApksAndDeletesExactlyTheTickedOne() throws Exception {
        ApkManagerActivity activity = open(new Intent());
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.viewPager + ":1") != null
                && list(activity, 0).getChildCount() == 2 && list(activity, 1).getChildCount() == 2);
        RecyclerView all = list(activity, 0);
        // Installed and old APKs are both unused.
        assertEquals(new HashSet<>(Arrays.asList("Maps", "game.apk")),
                new HashSet<>(Arrays.asList(name(list(activity, 1), 0), name(list(activity, 1), 1))));

        int game = "game.apk".equals(name(all, 0)) ? 0 : 1;
        all.findViewHolderForAdapterPosition(game).itemView.findViewById(ease.res.ViewIds.apkCheckContainer).performClick();
        View fragmentView = page(activity, 0);
        assertEquals("1/2", ((TextView) fragmentView.findViewById(ViewIds.selectedCountText)).getText().toString());
        fragmentView.findViewById(ViewIds.deleteButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ArchIds.confirmBtn).performClick();
        waitUntil(() -> all.getAdapter().getItemCount() == 1);

        assertFalse(otherApk.exists());
        assertTrue(installedApk.exists());
        assertEquals(activity.getString(ease.apkres.StringRes2.allApksTabWithCount, "1"),
                ((TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(0).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void preselectedApksAreDeletedDirectlyAndTheScreenCloses() throws Exception {
        ApkItem game = new ApkItem();
        game.setPath(otherApk.getPath());
        ArrayList<ApkItem> preselected = new ArrayList<>();
        preselected.add(game);
        Intent extras = new Intent().putParcelableArrayListExtra("apkList", preselected).putExtra("deleteApkDirect", true);

        ApkManagerActivity activity = open(extras);
        waitUntil(activity::isFinishing);

        assertFalse(otherApk.exists());
        assertTrue(installedApk.exists());
    }
}
