package ease.resource;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_notify_org = R.layout.activity_notify_org;
    public static final int item_notify = R.layout.item_notify;
    public static final int junk_activity_folder_perm = R.layout.junk_activity_folder_perm;
    public static final int junk_activity_toast_perm = R.layout.junk_activity_toast_perm;
    public static final int junk_app_list_item = R.layout.junk_app_list_item;
    public static final int junk_common_empty = R.layout.junk_common_empty;
    public static final int junk_dialog_apk_info = R.layout.junk_dialog_apk_info;
    public static final int junk_main_layout = R.layout.junk_main_layout;
    public static final int junk_scan_layout = R.layout.junk_scan_layout;
    public static final int junk_toast_folder_perm = R.layout.junk_toast_folder_perm;
    public static final int junk_view_knife_light_button = R.layout.junk_view_knife_light_button;
    public static final int junk_view_toast_switch = R.layout.junk_view_toast_switch;
    public static final int layout_white_list_guide = R.layout.layout_white_list_guide;
}
