package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Images {
    private Images() {
    }

    public static final int defaultWallpaper = R.drawable.default_wallpaper;
}
