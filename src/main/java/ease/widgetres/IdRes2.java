package ease.widgetres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes2 {
    private IdRes2() {
    }

    public static final int boost_button = R.id.boost_button;
    public static final int boost_icon = R.id.boost_icon;
    public static final int boost_text = R.id.boost_text;
    public static final int clean_button = R.id.clean_button;
    public static final int close_button = R.id.close_button;
    public static final int cpu_icon = R.id.cpu_icon;
    public static final int cpu_progress = R.id.cpu_progress;
    public static final int cpu_text = R.id.cpu_text;
    public static final int dashboard_layout = R.id.dashboard_layout;
    public static final int dateText = R.id.dateText;
    public static final int firstDesc = R.id.firstDesc;
    public static final int firstIcon = R.id.firstIcon;
    public static final int firstItem = R.id.firstItem;
    public static final int firstProgressImage = R.id.firstProgressImage;
    public static final int first_item_layout = R.id.first_item_layout;
    public static final int icon_widget_layout = R.id.icon_widget_layout;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_progress = R.id.iv_progress;
    public static final int list_widget_layout = R.id.list_widget_layout;
    public static final int manual_add_layout = R.id.manual_add_layout;
    public static final int memory_icon = R.id.memory_icon;
    public static final int memory_progress = R.id.memory_progress;
    public static final int memory_text = R.id.memory_text;
    public static final int message_view = R.id.message_view;
    public static final int secondDesc = R.id.secondDesc;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondItem = R.id.secondItem;
    public static final int secondProgressImage = R.id.secondProgressImage;
    public static final int second_item_layout = R.id.second_item_layout;
    public static final int storage_icon = R.id.storage_icon;
    public static final int storage_progress = R.id.storage_progress;
    public static final int storage_text = R.id.storage_text;
    public static final int thirdDesc = R.id.thirdDesc;
    public static final int thirdIcon = R.id.thirdIcon;
    public static final int thirdItem = R.id.thirdItem;
    public static final int thirdProgressImage = R.id.thirdProgressImage;
    public static final int timeText = R.id.timeText;
    public static final int time_text = R.id.time_text;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_btn_text = R.id.tv_btn_text;
    public static final int tv_current_data = R.id.tv_current_data;
    public static final int tv_desc = R.id.tv_desc;
    public static final int widget_container = R.id.widget_container;
    public static final int widget_root = R.id.widget_root;
}
