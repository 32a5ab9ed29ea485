package ease.res;

/**
 * Resource ids under the R.id/R.layout names the code in this package uses; each is the app's R value.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int all_select = com.pithy.clean.expert.hw.R.id.all_select;
        public static final int all_select_layout = com.pithy.clean.expert.hw.R.id.all_select_layout;
        public static final int btnSearch = com.pithy.clean.expert.hw.R.id.btnSearch;
        public static final int btnShare = com.pithy.clean.expert.hw.R.id.btnShare;
        public static final int btn_copy = com.pithy.clean.expert.hw.R.id.btn_copy;
        public static final int btn_delete = com.pithy.clean.expert.hw.R.id.btn_delete;
        public static final int btn_more = com.pithy.clean.expert.hw.R.id.btn_more;
        public static final int buttonMore = com.pithy.clean.expert.hw.R.id.buttonMore;
        public static final int button_cancel = com.pithy.clean.expert.hw.R.id.button_cancel;
        public static final int button_sure = com.pithy.clean.expert.hw.R.id.button_sure;
        public static final int chExpand = com.pithy.clean.expert.hw.R.id.chExpand;
        public static final int content = com.pithy.clean.expert.hw.R.id.content;
        public static final int icon = com.pithy.clean.expert.hw.R.id.icon;
        public static final int imageView = com.pithy.clean.expert.hw.R.id.imageView;
        public static final int imgEmpty = com.pithy.clean.expert.hw.R.id.imgEmpty;
        public static final int label = com.pithy.clean.expert.hw.R.id.label;
        public static final int line = com.pithy.clean.expert.hw.R.id.line;
        public static final int more = com.pithy.clean.expert.hw.R.id.more;
        public static final int multi_select = com.pithy.clean.expert.hw.R.id.multi_select;
        public static final int nav_button = com.pithy.clean.expert.hw.R.id.nav_button;
        public static final int paste = com.pithy.clean.expert.hw.R.id.paste;
        public static final int paste_layout = com.pithy.clean.expert.hw.R.id.paste_layout;
        public static final int rvSecondFile = com.pithy.clean.expert.hw.R.id.rvSecondFile;
        public static final int rvSecondFileBoard = com.pithy.clean.expert.hw.R.id.rvSecondFileBoard;
        public static final int rvSecondFileLayout = com.pithy.clean.expert.hw.R.id.rvSecondFileLayout;
        public static final int search = com.pithy.clean.expert.hw.R.id.search;
        public static final int select_all = com.pithy.clean.expert.hw.R.id.select_all;
        public static final int select_all_layout = com.pithy.clean.expert.hw.R.id.select_all_layout;
        public static final int title = com.pithy.clean.expert.hw.R.id.title;
        public static final int titleLayout = com.pithy.clean.expert.hw.R.id.titleLayout;
        public static final int toolbar_all_title = com.pithy.clean.expert.hw.R.id.toolbar_all_title;
        public static final int toolbar_left_title = com.pithy.clean.expert.hw.R.id.toolbar_left_title;
        public static final int toolbar_title = com.pithy.clean.expert.hw.R.id.toolbar_title;
        public static final int tvCleanStatus = com.pithy.clean.expert.hw.R.id.tvCleanStatus;
        public static final int tvCleanWaring = com.pithy.clean.expert.hw.R.id.tvCleanWaring;
        public static final int tvUseSpace = com.pithy.clean.expert.hw.R.id.tvUseSpace;
        public static final int tvUseSpaceLayout = com.pithy.clean.expert.hw.R.id.tvUseSpaceLayout;
        public static final int tv_more = com.pithy.clean.expert.hw.R.id.tv_more;
        public static final int tv_paste = com.pithy.clean.expert.hw.R.id.tv_paste;
        public static final int tv_select_all = com.pithy.clean.expert.hw.R.id.tv_select_all;
        public static final int tv_sort_name = com.pithy.clean.expert.hw.R.id.tv_sort_name;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fm_item_foot_view = com.pithy.clean.expert.hw.R.layout.fm_item_foot_view;
        public static final int fm_item_recent_file = com.pithy.clean.expert.hw.R.layout.fm_item_recent_file;
        public static final int fm_no_file_view = com.pithy.clean.expert.hw.R.layout.fm_no_file_view;
        public static final int fm_path_bar_text_view = com.pithy.clean.expert.hw.R.layout.fm_path_bar_text_view;
        public static final int fm_pop_more_view = com.pithy.clean.expert.hw.R.layout.fm_pop_more_view;
        public static final int fm_simple_bottom_dialog = com.pithy.clean.expert.hw.R.layout.fm_simple_bottom_dialog;
        public static final int fm_sort_item = com.pithy.clean.expert.hw.R.layout.fm_sort_item;
        public static final int fm_view_file_operation_menu = com.pithy.clean.expert.hw.R.layout.fm_view_file_operation_menu;
        public static final int fm_view_main_recent_file = com.pithy.clean.expert.hw.R.layout.fm_view_main_recent_file;
        public static final int fm_view_toolbar = com.pithy.clean.expert.hw.R.layout.fm_view_toolbar;
    }
}
