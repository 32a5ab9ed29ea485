package ease.util;

import android.content.Context;
import android.text.format.Formatter;

import ease.app.AppContext;

/**
 * Byte counts as text, in the platform's decimal units (1 kB = 1000 B). format gives two decimals
 * below 100 of a unit, e.g. 1,234,567,890 bytes is "1.23 GB"; the short form gives one decimal
 * below 10 and none above, e.g. "1.2 GB".
 */
public class FileSizeFormatter {

    public static String format(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static String formatShortFileSize(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }

    public static String formatSize(Context context, long bytes) {
        return format(context, bytes);
    }

    public static String formatSizeForDisplay(Context context, long bytes) {
        return format(context, bytes);
    }

    public static String formatCompact(Context context, long bytes) {
        return formatShortFileSize(context, bytes);
    }

    /**
     * The formatted size split into the number (index 0) and the unit (index 1), e.g.
     * {"1.23", "GB"}.
     */
    public static String[] splitSize(long bytes) {
        String text = format(AppContext.get(), bytes);
        int space = text.lastIndexOf(' ');
        return new String[]{text.substring(0, space).trim(), text.substring(space + 1).trim()};
    }
}
