package ease.explorer;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class MediaScannerTest {
    /** The media provider as far as a scan reaches it: each path it is asked to scan. */
    public static class MediaProvider extends ContentProvider {
        static final Set<String> scanned = ConcurrentHashMap.newKeySet();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned.add(arg);
            return new Bundle();
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyFileOfAFolderIsScanned() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File dir = folder.newFolder("music");
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) {
            new File(dir, name).createNewFile();
        }
        new MediaScanner(ApplicationProvider.getApplicationContext()).scan(dir, "audio/mpeg");
        for (int i = 0; i < 100 && MediaProvider.scanned.size() < 3; i++) {
            Thread.sleep(20);
        }
        assertEquals(3, MediaProvider.scanned.size());
    }
}
