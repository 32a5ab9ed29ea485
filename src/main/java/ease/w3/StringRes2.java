package ease.w3;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int permission_guide_title = R.string.permission_guide_title;
}
