package ease.notimanager;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class Strings {
    private Strings() {
    }

    public static final int first_use_tip_text = R.string.first_use_tip_text;
    public static final int first_use_tip_title = R.string.first_use_tip_title;
    public static final int organized_toast = R.string.organized_toast;
}
