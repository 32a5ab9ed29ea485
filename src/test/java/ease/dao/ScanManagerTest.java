package ease.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ease.entity.AppInfoEntity;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

    @Test
    public void cancelEndsTheScanAsCancelledBeforeItsLastItem() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        // Large (sparse) files, so the scan is still reading when the first result comes in.
        int files = 8;
        for (int i = 0; i < files; i++) {
            try (RandomAccessFile file = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "big" + i + ".apk"), "rw")) {
                file.setLength(32L << 20);
            }
        }
        ScanManager manager = new ScanManager(app);
        List<AppInfoEntity> scanned = new ArrayList<>();
        boolean[] cancelled = {false};
        boolean[] completed = {false};

        manager.scanApkFiles(new VirusScanListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onItemScanned(int index, int total, AppInfoEntity record) {
                scanned.add(record);
                manager.cancel();
            }

            @Override
            public void onComplete(List<AppInfoEntity> records) {
                completed[0] = true;
            }

            @Override
            public void onCancelled() {
                cancelled[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        for (int i = 0; i < 600 && !cancelled[0] && !completed[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        assertTrue(cancelled[0]);
        assertFalse(completed[0]);
        assertTrue(scanned.size() < files);
    }
}
