package ease.w3;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorRes2 {
    private ColorRes2() {
    }

    public static final int guide_highlight = R.color.guide_highlight;
}
