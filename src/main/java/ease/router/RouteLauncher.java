package ease.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens a route path with a bundle of extras.
 */
public final class RouteLauncher {
    private RouteLauncher() {
    }

    public static void launch(Context context, String path, Bundle extras) {
        RouteCenter.getInstance().build(path).with(extras).navigation(context);
    }

    public static void navigate(Context context, String path, Bundle extras) {
        launch(context, path, extras);
    }
}
