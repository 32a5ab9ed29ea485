package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int LAYOUT_AD = R.layout.layout_ad;
    public static final int LAYOUT_FEED_ITEM = R.layout.layout_feed_item;
    public static final int LAYOUT_NATIVE_DONE = R.layout.layout_native_done;
    public static final int activity_app_manager = R.layout.activity_app_manager;
    public static final int activity_battery_saver = R.layout.activity_battery_saver;
    public static final int activity_notify_white = R.layout.activity_notify_white;
    public static final int activity_permission = R.layout.activity_permission;
    public static final int activity_phone_boost = R.layout.activity_phone_boost;
    public static final int activity_recent_file = R.layout.activity_recent_file;
    public static final int activity_virus_scan = R.layout.activity_virus_scan;
    public static final int activity_wx_card_scan = R.layout.activity_wx_card_scan;
    public static final int ad_container = R.layout.ad_container;
    public static final int b0 = R.layout.b0;
    public static final int battery_saver_done_view = R.layout.battery_saver_done_view;
    public static final int boostLayout = R.layout.boost_layout;
    public static final int coolerLayout = R.layout.cooler_layout;
    public static final int dialogConfirm = R.layout.dialog_confirm;
    public static final int dialogImage = R.layout.dialog_image;
    public static final int dialog_delay_ads_show = R.layout.dialog_delay_ads_show;
    public static final int dialog_fun_back = R.layout.dialog_fun_back;
    public static final int dialog_main_back = R.layout.dialog_main_back;
    public static final int dialog_main_back_button_layout = R.layout.dialog_main_back_button_layout;
    public static final int dialog_main_back_img_layout = R.layout.dialog_main_back_img_layout;
    public static final int fm_activity_file_list = R.layout.fm_activity_file_list;
    public static final int fragmentApkList = R.layout.fragment_apk_list;
    public static final int fragmentJunkClean = R.layout.fragment_junk_clean;
    public static final int fragmentPermission = R.layout.fragment_permission;
    public static final int fragmentVirusScan = R.layout.fragment_virus_scan;
    public static final int fragmentVirusScanPermission = R.layout.fragment_virus_scan_permission;
    public static final int itemApk = R.layout.item_apk;
    public static final int itemCacheDetail = R.layout.item_cache_detail;
    public static final int itemIgnore = R.layout.item_ignore;
    public static final int itemJunkAppCache = R.layout.item_junk_app_cache;
    public static final int itemJunkCleanHeader = R.layout.item_junk_clean_header;
    public static final int itemJunkTitle = R.layout.item_junk_title;
    public static final int itemNotification = R.layout.item_notification;
    public static final int itemTitle = R.layout.item_title;
    public static final int itemViewCleanerPremiumHolder = R.layout.item_view_cleaner_premium_holder;
    public static final int itemViewHolder = R.layout.item_view_holder;
    public static final int itemVirusDetail = R.layout.item_virus_detail;
    public static final int itemVirusIcon = R.layout.item_virus_icon;
    public static final int itemVirusSafe = R.layout.item_virus_safe;
    public static final int itemVirusScan = R.layout.item_virus_scan;
    public static final int itemVirusTitle = R.layout.item_virus_title;
    public static final int item_app = R.layout.item_app;
    public static final int item_ignore_app = R.layout.item_ignore_app;
    public static final int junkActivityAppManagerFinal = R.layout.junk_activity_app_manager_final;
    public static final int junkClean = R.layout.junk_clean;
    public static final int junkLayout = R.layout.junk_layout;
    public static final int k0 = R.layout.k0;
    public static final int knifeLightButton = R.layout.knife_light_button;
    public static final int layout_virus_result = R.layout.layout_virus_result;
    public static final int noti_action_bar = R.layout.noti_action_bar;
    public static final int noti_setting_popup = R.layout.noti_setting_popup;
    public static final int noti_white_intro = R.layout.noti_white_intro;
    public static final int permission = R.layout.permission;
    public static final int toast_permission = R.layout.toast_permission;
    public static final int view_authorize_toast = R.layout.view_authorize_toast;
    public static final int view_cleaning_middle = R.layout.view_cleaning_middle;
    public static final int view_common_done_view = R.layout.view_common_done_view;
    public static final int view_common_scaning = R.layout.view_common_scaning;
    public static final int view_done_robot = R.layout.view_done_robot;
    public static final int view_go_permission = R.layout.view_go_permission;
    public static final int view_img_scaning = R.layout.view_img_scaning;
    public static final int view_junk_cleaning = R.layout.view_junk_cleaning;
    public static final int view_junk_scan = R.layout.view_junk_scan;
    public static final int view_module_list = R.layout.view_module_list;
    public static final int view_no_notification = R.layout.view_no_notification;
    public static final int view_result_top = R.layout.view_result_top;
    public static final int view_toast_switch = R.layout.view_toast_switch;
    public static final int view_toolbar = R.layout.view_toolbar;
    public static final int view_wx_cleaning = R.layout.view_wx_cleaning;
}
