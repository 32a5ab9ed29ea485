package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorRes2 {
    private ColorRes2() {
    }

    public static final int TITLE_COLOR = R.color.TITLE_COLOR;
    public static final int background = R.color.background;
    public static final int riskBackground = R.color.riskBackground;
    public static final int safeBackground = R.color.safeBackground;
    public static final int toolbarBackground = R.color.toolbarBackground;
    public static final int toolbar_background = R.color.toolbar_background;
}
