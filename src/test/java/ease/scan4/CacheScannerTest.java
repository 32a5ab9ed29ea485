package ease.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.d.database.db.ExpressDatabase;
import com.pithy.clean.expert.hw.R;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ease.callback.ScanCallback;
import ease.entity.AppInfo;
import ease.junk.JunkManager;
import ease.model.AppJunkGroup;
import ease.model.CachePathItem;
import ease.model.ItemGroup;
import ease.model.JunkItem;
import ease.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CacheScannerTest {

    private static void file(String path, int size) throws IOException {
        DeviceStorage.file(path, size);
    }

    private static void install(Application app, String packageName, String name) {
        AppInfo info = new AppInfo();
        info.setPackageName(packageName);
        info.setAppName(name);
        ExpressDatabase.getInstance(app).appDao().insert(info);
    }

    @Test
    public void anAppsJunkIsItsCacheLikeFoldersByKindWhileItsFilesAndTheChatAppsAreLeftOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // As the app's start-up does: utilcode's start-up provider and the application's stores.
        Utils.init(app);
        MMKV.initialize(app);
        DeviceStorage.reset();
        JunkManager.getInstance().clear();
        Prefs.putBoolean("firstScan", false);
        install(app, "com.example.game", "Game");
        install(app, "com.tencent.mm", "Chat");
        file("Android/data/com.example.game/cache/c.tmp", 100);
        file("Android/data/com.example.game/ad_cache/a", 200);
        file("Android/data/com.example.game/files/logs/l.txt", 300);
        file("Android/data/com.example.game/files/save.dat", 400);
        file("Android/data/com.example.game/GlideCache/g", 50);
        file("Android/data/com.tencent.mm/MicroMsg/xlog/x", 500);

        List<List<JunkItem>> result = new ArrayList<>();
        CacheScanner.builder(app).setCallback(new ScanCallback() {
            @Override
            public void onScanItem(String path, long size) {
            }

            @Override
            public void onScanFinished(List<JunkItem> items) {
                result.add(items);
            }
        }).build().startScan();
        for (int i = 0; i < 3000 && result.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ItemGroup<?> appJunk = null;
        for (JunkItem item : result.get(0)) {
            if (((ItemGroup<?>) item).getType() == 2) {
                appJunk = (ItemGroup<?>) item;
            }
        }
        assertNotNull(appJunk);
        assertEquals(1, appJunk.getAppItems().size());
        AppJunkGroup game = (AppJunkGroup) appJunk.getAppItems().get(0);
        assertEquals("Game", game.getName());
        List<CachePathItem> kinds = game.getDetailItems();
        assertEquals(3, kinds.size());
        assertEquals(app.getString(R.string.LOG_CACHE), kinds.get(0).getName());
        assertEquals(300, kinds.get(0).getCacheSize());
        assertEquals(app.getString(R.string.AD_CACHE), kinds.get(1).getName());
        assertEquals(200, kinds.get(1).getCacheSize());
        assertEquals(app.getString(R.string.IMAGE_CACHE), kinds.get(2).getName());
        assertEquals(50, kinds.get(2).getCacheSize());
        assertEquals(550, game.getSize());
    }
}
