package ease.strings;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class CategoryStringRes {
    private CategoryStringRes() {
    }

    public static final int COPY_FAILED = R.string.COPY_FAILED;
    public static final int FILE_NAME_PREFIX = R.string.FILE_NAME_PREFIX;
    public static final int MOVE_FAILED = R.string.MOVE_FAILED;
    public static final int TOAST_SKIPPED = R.string.TOAST_SKIPPED;
}
