package ease.files;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class FileLayoutIds {
    private FileLayoutIds() {
    }

    public static final int fileCustomItem = R.layout.file_custom_item;
    public static final int fileImageItem = R.layout.file_image_item;
    public static final int timeSortGroup = R.layout.time_sort_group;
    public static final int timeSortPlaceholder = R.layout.time_sort_placeholder;
}
