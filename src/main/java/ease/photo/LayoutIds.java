package ease.photo;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activityPicture = R.layout.activity_picture;
    public static final int itemPhotoSelect = R.layout.item_photo_select;
}
