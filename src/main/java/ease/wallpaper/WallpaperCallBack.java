package ease.wallpaper;

/**
 * Outcome of the wallpaper guide (WallPaperPermissionHelper). Every event is optional. The
 * helper reports onCancel when the guide is cancelled or the permission denied, and
 * onPermissionGranted when the permissions were already held and the wallpaper is being set; these
 * reach onCancelled and onGranted, so a listener of those hears every outcome.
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
        onGranted();
    }
}
