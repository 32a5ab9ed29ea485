package ease.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSizeFormatterTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void unitsAreDecimal() {
        assertEquals("900 B", FileSizeFormatter.format(context, 900));
        assertEquals("1.50 kB", FileSizeFormatter.format(context, 1_500));
        assertEquals("2.00 MB", FileSizeFormatter.format(context, 2_000_000));
    }

    @Test
    public void theLongFormRoundsToTwoPlacesAndTheShortFormToOne() {
        assertEquals("1.23 GB", FileSizeFormatter.format(context, 1_234_567_890L));
        assertEquals("1.2 GB", FileSizeFormatter.formatShortFileSize(context, 1_234_567_890L));
        assertEquals("1.2 GB", FileSizeFormatter.formatCompact(context, 1_234_567_890L));
    }

    @Test
    public void splitSizeGivesTheNumberThenTheUnit() {
        assertArrayEquals(new String[]{"1.23", "GB"}, FileSizeFormatter.splitSize(1_234_567_890L));
    }
}
