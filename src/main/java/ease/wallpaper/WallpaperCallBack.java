package ease.wallpaper;

/**
 * Outcome of the wallpaper guide (WallPaperPermissionHelper). Every event is optional. The
 * helper reports onCancel when the guide is cancelled or the permission denied: it reaches
 * onCancelled. onGranted comes only once the user has granted the asked permissions, after the
 * guide has returned. onPermissionGranted comes at once, while the guide is starting, when the
 * permissions were already held and the wallpaper is being set: it ends the guide with no grant to
 * wait for, so it reaches onError like the other endings (DynamicGuideHelper's onGranted runs the
 * guide again, which is meant only for the later grant).
 */
public interface WallpaperCallBack {

    default void onAlreadySet() {
    }

    default void onGuideShown() {
    }

    default void onGranted() {
    }

    default void onCancelled() {
    }

    default void onDenied() {
    }

    default void onError() {
    }

    default void onDismiss() {
    }

    default void onCancel() {
        onCancelled();
    }

    default void onPermissionGranted() {
        onError();
    }
}
