package ease.archres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ArchIds {
    private ArchIds() {
    }

    public static final int alertIcon = R.id.alertIcon;
    public static final int alertView = R.id.alertView;
    public static final int cancelBtn = R.id.cancelBtn;
    public static final int confirmBtn = R.id.confirmBtn;
    public static final int testButton = R.id.testButton;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
}
