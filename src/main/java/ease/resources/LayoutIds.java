package ease.resources;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_apk_manager = R.layout.activity_apk_manager;
    public static final int activity_battery_saver = R.layout.activity_battery_saver;
    public static final int activity_cpu_cooler = R.layout.activity_cpu_cooler;
    public static final int activity_done = R.layout.activity_done;
    public static final int activity_junk_clean = R.layout.activity_junk_clean;
    public static final int activity_noti_ori = R.layout.activity_noti_ori;
    public static final int activity_noti_white = R.layout.activity_noti_white;
    public static final int activity_permission = R.layout.activity_permission;
    public static final int activity_wx_junk_clean = R.layout.activity_wx_junk_clean;
    public static final int view_wx_scaning = R.layout.view_wx_scaning;
    public static final int virus_detail_dialog = R.layout.virus_detail_dialog;
    public static final int virus_scan_layout = R.layout.virus_scan_layout;
    public static final int wx_junk_pic_tips_dialog = R.layout.wx_junk_pic_tips_dialog;
}
