package ease.util;

/**
 * The installed-app check under the name the organizer list uses.
 */
public class PackageChecker extends AppUtils {
}
