package ease.notimanager;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class Ids {
    private Ids() {
    }

    public static final int bar_item0 = R.id.bar_item0;
    public static final int bar_item1 = R.id.bar_item1;
    public static final int bar_item2 = R.id.bar_item2;
    public static final int bar_item3 = R.id.bar_item3;
    public static final int bar_item4 = R.id.bar_item4;
    public static final int bar_item5 = R.id.bar_item5;
    public static final int btn_installed_apps = R.id.btn_installed_apps;
    public static final int btn_pinned = R.id.btn_pinned;
    public static final int column_default_text = R.id.column_default_text;
    public static final int column_icon = R.id.column_icon;
    public static final int filter_button = R.id.filter_button;
    public static final int m_tv_today = R.id.m_tv_today;
    public static final int m_tv_total = R.id.m_tv_total;
}
