package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (style) under the names the code uses; each is the app's R value of that resource.
 */
public final class ThemeStyles {
    private ThemeStyles() {
    }

    public static final int dialogStyle = R.style.dialogStyle;
}
