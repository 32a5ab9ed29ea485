package ease.util;

import ease.permission.PermissionUtils;

/**
 * The permission checks under the name the wallpaper overlay uses.
 */
public class PermissionUtil extends PermissionUtils {
}
