package ease.resource;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int apk_cancel_button = R.id.apk_cancel_button;
    public static final int apk_confirm_button = R.id.apk_confirm_button;
    public static final int apk_name_text = R.id.apk_name_text;
    public static final int apk_package_text = R.id.apk_package_text;
    public static final int apk_size_text = R.id.apk_size_text;
    public static final int apk_status_image = R.id.apk_status_image;
    public static final int apk_time_text = R.id.apk_time_text;
    public static final int apk_version_text = R.id.apk_version_text;
    public static final int app_check_box = R.id.app_check_box;
    public static final int app_content_layout = R.id.app_content_layout;
    public static final int app_desc_text = R.id.app_desc_text;
    public static final int app_icon = R.id.app_icon;
    public static final int app_item_layout = R.id.app_item_layout;
    public static final int app_name_text = R.id.app_name_text;
    public static final int app_size_text = R.id.app_size_text;
    public static final int btn_action = R.id.btn_action;
    public static final int cb_notify = R.id.cb_notify;
    public static final int cb_select = R.id.cb_select;
    public static final int cb_select_all = R.id.cb_select_all;
    public static final int empty_image = R.id.empty_image;
    public static final int fl_close = R.id.fl_close;
    public static final int folder_perm_text = R.id.folder_perm_text;
    public static final int guide_button = R.id.guide_button;
    public static final int icon_image = R.id.icon_image;
    public static final int iv_app_icon = R.id.iv_app_icon;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_icon = R.id.iv_icon;
    public static final int junk_list = R.id.junk_list;
    public static final int knife_button = R.id.knife_button;
    public static final int knife_light_image = R.id.knife_light_image;
    public static final int ll_guide = R.id.ll_guide;
    public static final int lottie_guide = R.id.lottie_guide;
    public static final int main_bottom_view = R.id.main_bottom_view;
    public static final int main_content_layout = R.id.main_content_layout;
    public static final int main_frame = R.id.main_frame;
    public static final int rl_back = R.id.rl_back;
    public static final int rl_bottom = R.id.rl_bottom;
    public static final int rl_content = R.id.rl_content;
    public static final int rl_white_list = R.id.rl_white_list;
    public static final int rv_notify = R.id.rv_notify;
    public static final int scan_loading_view = R.id.scan_loading_view;
    public static final int scan_path_text = R.id.scan_path_text;
    public static final int scan_progress_bar = R.id.scan_progress_bar;
    public static final int scan_progress_layout = R.id.scan_progress_layout;
    public static final int scan_title_text = R.id.scan_title_text;
    public static final int switch_divider_view = R.id.switch_divider_view;
    public static final int switch_icon_image = R.id.switch_icon_image;
    public static final int switch_layout = R.id.switch_layout;
    public static final int switch_summary_text = R.id.switch_summary_text;
    public static final int switch_title_text = R.id.switch_title_text;
    public static final int switch_toggle_image = R.id.switch_toggle_image;
    public static final int toast_perm_layout = R.id.toast_perm_layout;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_header_size = R.id.tv_header_size;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_select_hint = R.id.tv_select_hint;
    public static final int tv_selected_count = R.id.tv_selected_count;
    public static final int tv_size = R.id.tv_size;
    public static final int tv_title = R.id.tv_title;
    public static final int vs_empty = R.id.vs_empty;
    public static final int vs_guide = R.id.vs_guide;
}
