package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bgIconNormal = R.drawable.bg_icon_normal;
    public static final int bgIconSelected = R.drawable.bg_icon_selected;
    public static final int folderIcon = R.drawable.folder_icon;
}
