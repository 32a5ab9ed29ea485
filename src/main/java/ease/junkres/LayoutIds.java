package ease.junkres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int delayAdsDialog = R.layout.delay_ads_dialog;
}
