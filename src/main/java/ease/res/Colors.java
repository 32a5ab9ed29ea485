package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class Colors {
    private Colors() {
    }

    public static final int accent = R.color.accent;
    public static final int backIconTint = R.color.backIconTint;
    public static final int primary = R.color.primary;
    public static final int secondary = R.color.secondary;
    public static final int titleIconTint = R.color.titleIconTint;
    public static final int wallpaperBackground = R.color.wallpaperBackground;
}
