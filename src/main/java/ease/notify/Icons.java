package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Icons {
    private Icons() {
    }

    public static final int smallIcon = R.drawable.small_icon;
}
