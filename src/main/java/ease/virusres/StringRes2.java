package ease.virusres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int detail_count = R.string.detail_count;
    public static final int detail_file_time = R.string.detail_file_time;
    public static final int detail_install_time = R.string.detail_install_time;
    public static final int detail_size = R.string.detail_size;
}
