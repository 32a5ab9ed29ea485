package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Icons {
    private Icons() {
    }

    public static final int iconBase = R.drawable.icon_base;
    public static final int iconRotating = R.drawable.icon_rotating;
    public static final int iconScaling = R.drawable.icon_scaling;
}
