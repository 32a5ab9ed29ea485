package ease.photores;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int selectedCountFormat = R.string.selectedCountFormat;
}
