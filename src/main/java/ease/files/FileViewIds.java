package ease.files;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class FileViewIds {
    private FileViewIds() {
    }

    public static final int countText = R.id.countText;
    public static final int fileList = R.id.fileList;
    public static final int titleText = R.id.titleText;
}
