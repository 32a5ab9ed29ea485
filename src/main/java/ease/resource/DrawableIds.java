package ease.resource;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_default_app = R.drawable.ic_default_app;
}
