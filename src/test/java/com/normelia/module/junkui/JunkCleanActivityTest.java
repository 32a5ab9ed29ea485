package com.normelia.module.junkui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.d.database.db.ExpressDatabase;
import com.normelia.module.appjunkclean.permission.PermissionActivityTest;
import com.normelia.module.junkui.fragment.JunkCleanFragment;
import com.normelia.module.junkui.fragment.PermissionFragment;
import com.normelia.module.junkui.permission.DocumentPermissionGuideActivity;
import com.normelia.module.junkui.permission.ManagerPermissionGuideActivity;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ease.apkscan.CleanStatistics;
import ease.junk.JunkManager;
import ease.scan4.DeviceStorage;
import ease.entity.AppInfo;
import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.util.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JunkCleanActivityTest {
    private static final Uri DATA_TREE = DocumentsContract.buildTreeDocumentUri(
            "com.android.externalstorage.documents", "primary:Android/data");

    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does: utilcode's start-up provider and the application's stores.
        Utils.init(app);
        MMKV.initialize(app);
        RouteCenter.init(app);
        root = DeviceStorage.reset();
        JunkManager.getInstance().clear();
    }

    private static File file(String path, int size) throws IOException {
        return DeviceStorage.file(path, size);
    }

    /** Opened as Home's clean button opens it. */
    private ActivityController<JunkCleanActivity> open() {
        RouteCenter.getInstance().build("/JunkUI/Activity/JunkClean").withString("from_source", "from_home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(JunkCleanActivity.class, intent).setup();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The screens started since the last call, in order. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            names.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        return names;
    }

    private static void settle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(ease.resource.ViewIds.tv_title);
            TextView name = child.findViewById(ease.resource.ViewIds.tv_name);
            if ((title != null && text.contentEquals(title.getText())) || (name != null && text.contentEquals(name.getText()))) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void listsTheJunkFoundAndCleanRemovesExactlyTheCheckedFiles() throws Exception {
        DeviceStorage.setAllFilesAccess(app, true);
        app.getContentResolver().takePersistableUriPermission(DATA_TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppInfo game = new AppInfo();
        game.setPackageName("com.example.game");
        game.setAppName("Game");
        ExpressDatabase.getInstance(app).appDao().insert(game);
        File cache = file("Android/data/com.example.game/cache/img.tmp", 3000);
        File save = file("Android/data/com.example.game/files/save.dat", 700);
        File lost = file("LOST.DIR/fragment", 2000);
        File log = file("logs/app.log", 500);
        File apk = file("Download/old.apk", 5000);
        // An APK whose app is not installed counts once it is 30 days old.
        apk.setLastModified(System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000);
        File fbTemp = file("com.facebook.katana/fb_temp/upload.bin", 1000);
        File photo = file("Download/photo.jpg", 4000);

        ActivityController<JunkCleanActivity> junk = open();
        RecyclerView list = junk.get().findViewById(ViewIds.junkRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        settle(3);

        TextView header = list.getChildAt(0).findViewById(ease.resource.ViewIds.tv_header_size);
        // A configured cache folder counts with the folder entry's own length.
        long found = 3000 + 2000 + 500 + 5000 + 1000 + fbTemp.getParentFile().length();
        long checked = found - 500;
        assertEquals(FileSizeFormatter.format(app, found), header.getText().toString());
        assertNotNull(row(list, app.getString(com.pithy.clean.expert.hw.R.string.APP_CACHE)));
        assertNotNull(row(list, app.getString(com.pithy.clean.expert.hw.R.string.MEDIA)));
        assertNotNull(row(list, app.getString(com.pithy.clean.expert.hw.R.string.CONFIGURED_CACHE)));

        // Open the junk folders group and leave the logs out.
        row(list, app.getString(com.pithy.clean.expert.hw.R.string.AD_CACHE)).performClick();
        settle(1);
        TextView lostSize = row(list, "Lost file fragments").findViewById(ease.resource.ViewIds.tv_size);
        assertEquals(FileSizeFormatter.format(app, 2000), lostSize.getText().toString());
        ((CheckBox) row(list, "Log files").findViewById(ease.resource.ViewIds.cb_select)).performClick();
        settle(1);
        TextView cleanButton = junk.get().findViewById(ViewIds.cleanButton);
        assertEquals(app.getString(com.pithy.clean.expert.hw.R.string.cleanSizeButton, FileSizeFormatter.format(app, checked)),
                cleanButton.getText().toString());

        cleanButton.performClick();
        settle(8);
        waitUntil(() -> !apk.exists());

        assertFalse(cache.exists());
        assertTrue(cache.getParentFile().isDirectory());
        assertFalse(lost.exists());
        assertFalse(fbTemp.exists());
        assertTrue(log.exists());
        assertTrue(save.exists());
        assertTrue(photo.exists());
        assertEquals(checked, CleanStatistics.getTotalSize());
        Intent done = shadowOf(junk.get()).getNextStartedActivity();
        assertEquals("com.normelia.module.result.NativeDoneActivity", done.getComponent().getClassName());
        assertEquals("junk", done.getStringExtra("type"));
        assertEquals(checked, done.getSerializableExtra("result_long"));
        assertTrue(junk.get().isFinishing());
    }

    @Test
    public void withNoJunkTheDonePageOpensWithNothingCleaned() throws Exception {
        DeviceStorage.setAllFilesAccess(app, true);
        app.getContentResolver().takePersistableUriPermission(DATA_TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        file("Download/photo.jpg", 4000);

        ActivityController<JunkCleanActivity> junk = open();
        waitUntil(() -> junk.get().isFinishing());

        Intent done = shadowOf(junk.get()).getNextStartedActivity();
        assertEquals("com.normelia.module.result.NativeDoneActivity", done.getComponent().getClassName());
        assertEquals("junk", done.getStringExtra("type"));
        assertFalse(done.hasExtra("result_long"));
    }

    @Test
    public void withoutStorageAccessThePermissionScreenShowsAndGrantingLeadsToTheScan() {
        DeviceStorage.setAllFilesAccess(app, false);
        ActivityController<JunkCleanActivity> junk = open();
        settle(1);
        Fragment shown = junk.get().getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertTrue(shown instanceof PermissionFragment);

        junk.get().findViewById(ViewIds.permissionButton).performClick();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, PermissionActivityTest.request(junk.get(), 110010).getAction());
        assertTrue(started().contains(ManagerPermissionGuideActivity.class.getName()));

        // Back from the settings with all-files access on: the Android/data folder is asked next.
        DeviceStorage.setAllFilesAccess(app, true);
        junk.pause().resume();
        Intent folder = PermissionActivityTest.request(junk.get(), 110011);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, folder.getAction());
        assertTrue(started().contains(DocumentPermissionGuideActivity.class.getName()));

        shadowOf(junk.get()).receiveResult(folder, android.app.Activity.RESULT_OK, new Intent().setData(DATA_TREE));
        junk.pause().resume();
        settle(1);
        shown = junk.get().getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertTrue(shown instanceof JunkCleanFragment);
    }
}
