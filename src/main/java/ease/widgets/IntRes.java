package ease.widgets;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class IntRes {
    private IntRes() {
    }

    public static final int firstImage = R.drawable.first_image;
    public static final int secondImage = R.drawable.second_image;
}
