package ease.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void aValuePutReadsBackAfterTheStoreIsReopened() {
        Context app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        Prefs.putLong("installed_time", 1_700_000_000_000L);
        Prefs.putInt("page_done_count", 3);
        Prefs.putString("next_back_event_sort", "junk,boost");

        // Opened again, as on the next start of the app.
        MMKV.initialize(app);

        assertTrue(Prefs.contains("installed_time"));
        assertEquals(1_700_000_000_000L, Prefs.getLong("installed_time"));
        assertEquals(3, Prefs.getInt("page_done_count"));
        assertEquals("junk,boost", Prefs.getString("next_back_event_sort"));
    }
}
