package ease.viewres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int loading_ring = R.drawable.loading_ring;
}
