package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class Colors {
    private Colors() {
    }

    public static final int ringBackground = R.color.ringBackground;
    public static final int ringProgress = R.color.ringProgress;
    public static final int ringText = R.color.ringText;
}
