package ease.resource;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class ImageIds {
    private ImageIds() {
    }

    public static final int ic_collapsed = R.drawable.ic_collapsed;
    public static final int ic_expanded = R.drawable.ic_expanded;
    public static final int ic_notify_default = R.drawable.ic_notify_default;
}
