package ease.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond times as text in the default time zone; the default pattern is "yyyy-MM-dd".
 */
public class DateFormatter {

    public static String format(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
