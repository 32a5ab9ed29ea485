package ease.w3;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_document_permission_guide = R.layout.activity_document_permission_guide;
    public static final int activity_manager_permission_guide = R.layout.activity_manager_permission_guide;
    public static final int item_app_cache = R.layout.item_app_cache;
    public static final int item_cache_detail = R.layout.item_cache_detail;
    public static final int item_junk_header = R.layout.item_junk_header;
    public static final int item_junk_title = R.layout.item_junk_title;
}
