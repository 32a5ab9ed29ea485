package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class ArchColors {
    private ArchColors() {
    }

    public static final int BAR_BACKGROUND = R.color.BAR_BACKGROUND;
    public static final int TITLE_TEXT = R.color.TITLE_TEXT;
}
