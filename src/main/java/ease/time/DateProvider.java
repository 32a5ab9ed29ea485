package ease.time;

import java.util.Date;

/**
 * The current date and time.
 */
public final class DateProvider {
    private DateProvider() {
    }

    public static Date currentDate() {
        return new Date(System.currentTimeMillis());
    }
}
