package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (style) under the names the code uses; each is the app's R value of that resource.
 */
public final class Styles {
    private Styles() {
    }

    public static final int bottomSheetDialog = R.style.bottomSheetDialog;
    public static final int wallpaperTheme = R.style.wallpaperTheme;
}
