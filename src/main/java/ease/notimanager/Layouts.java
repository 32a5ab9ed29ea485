package ease.notimanager;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int notification_org_content_layout = R.layout.notification_org_content_layout;
}
