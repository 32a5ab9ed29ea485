package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int activityCategoryFiles = R.layout.activity_category_files;
    public static final int activityFileExplorer = R.layout.activity_file_explorer;
    public static final int activityMediaPreview = R.layout.activity_media_preview;
    public static final int activityWebView = R.layout.activity_web_view;
    public static final int dialogBottomInput = R.layout.dialog_bottom_input;
    public static final int dialogCustomSort = R.layout.dialog_custom_sort;
    public static final int dialogSimpleBottom = R.layout.dialog_simple_bottom;
    public static final int fm_activity_base_webview = R.layout.fm_activity_base_webview;
    public static final int fm_activity_file_explorer = R.layout.fm_activity_file_explorer;
    public static final int fm_activity_file_list = R.layout.fm_activity_file_list;
    public static final int fm_activity_media_detail = R.layout.fm_activity_media_detail;
    public static final int fm_dialog_bottom_input = R.layout.fm_dialog_bottom_input;
    public static final int fm_dialog_custom_sort = R.layout.fm_dialog_custom_sort;
    public static final int fm_fragment_file_list = R.layout.fm_fragment_file_list;
    public static final int fm_item_custom_file = R.layout.fm_item_custom_file;
    public static final int fm_item_file_image = R.layout.fm_item_file_image;
    public static final int fragmentFileList = R.layout.fragment_file_list;
    public static final int itemBreadcrumb = R.layout.item_breadcrumb;
    public static final int itemSortType = R.layout.item_sort_type;
}
