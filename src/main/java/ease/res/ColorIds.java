package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int accent_color = R.color.accent_color;
    public static final int base_color = R.color.base_color;
    public static final int highlight_color = R.color.highlight_color;
    public static final int loop_accent_color = R.color.loop_accent_color;
}
