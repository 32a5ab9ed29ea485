package ease.apkres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activityApkManager = R.layout.activity_apk_manager;
    public static final int fragmentApkList = R.layout.fragment_apk_list;
}
