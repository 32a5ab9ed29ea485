package ease.files;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class CategoryStringRes {
    private CategoryStringRes() {
    }

    public static final int fileCountSuffix = R.string.fileCountSuffix;
}
