package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class Ids {
    private Ids() {
    }

    public static final int addButton = R.id.addButton;
    public static final int backButton = R.id.backButton;
    public static final int btn_add = R.id.btn_add;
    public static final int btn_left = R.id.btn_left;
    public static final int btn_right = R.id.btn_right;
    public static final int btn_sort = R.id.btn_sort;
    public static final int cb_file = R.id.cb_file;
    public static final int checkBox = R.id.checkBox;
    public static final int closeButton = R.id.closeButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int designBottomSheet = R.id.design_bottom_sheet;
    public static final int dialogCancel = R.id.dialogCancel;
    public static final int dialogConfirm = R.id.dialogConfirm;
    public static final int dialogContent = R.id.dialogContent;
    public static final int dialogInput = R.id.dialogInput;
    public static final int dialogSubtitle = R.id.dialogSubtitle;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialog_title = R.id.dialog_title;
    public static final int durationLayout = R.id.durationLayout;
    public static final int durationText = R.id.durationText;
    public static final int edt_input = R.id.edt_input;
    public static final int emptyView = R.id.emptyView;
    public static final int fileList = R.id.fileList;
    public static final int fl_no_file_view_container = R.id.fl_no_file_view_container;
    public static final int footer_layout = R.id.footer_layout;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int hscroll_breadcrumb_list = R.id.hscroll_breadcrumb_list;
    public static final int img_image_view = R.id.img_image_view;
    public static final int img_view_files = R.id.img_view_files;
    public static final int itemDetail = R.id.itemDetail;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemInfo = R.id.itemInfo;
    public static final int itemTitle = R.id.itemTitle;
    public static final int list_files = R.id.list_files;
    public static final int ll_breadcrumb_item_container = R.id.ll_breadcrumb_item_container;
    public static final int ll_text_container = R.id.ll_text_container;
    public static final int main = R.id.main;
    public static final int main_content = R.id.main_content;
    public static final int media_image = R.id.media_image;
    public static final int media_video = R.id.media_video;
    public static final int operationBar = R.id.operationBar;
    public static final int operationLabel = R.id.operationLabel;
    public static final int option_custom_sort = R.id.option_custom_sort;
    public static final int option_header2 = R.id.option_header2;
    public static final int option_layout1 = R.id.option_layout1;
    public static final int option_layout2 = R.id.option_layout2;
    public static final int option_sort_ascending = R.id.option_sort_ascending;
    public static final int option_sort_descending = R.id.option_sort_descending;
    public static final int option_sort_type = R.id.option_sort_type;
    public static final int option_sorting_order = R.id.option_sorting_order;
    public static final int option_subtitle = R.id.option_subtitle;
    public static final int posts_txt = R.id.posts_txt;
    public static final int previewImage = R.id.previewImage;
    public static final int previewVideo = R.id.previewVideo;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_files = R.id.recycler_files;
    public static final int rl_color_overlay = R.id.rl_color_overlay;
    public static final int scrim_view = R.id.scrim_view;
    public static final int searchLayout = R.id.searchLayout;
    public static final int slide_up_layout = R.id.slide_up_layout;
    public static final int sortDateAsc = R.id.sortDateAsc;
    public static final int sortDateDesc = R.id.sortDateDesc;
    public static final int sortNameAsc = R.id.sortNameAsc;
    public static final int sortNameDesc = R.id.sortNameDesc;
    public static final int sortSizeAsc = R.id.sortSizeAsc;
    public static final int sortSizeDesc = R.id.sortSizeDesc;
    public static final int sortTypeContainer = R.id.sortTypeContainer;
    public static final int sortTypeItem = R.id.sortTypeItem;
    public static final int sortTypeLayout = R.id.sortTypeLayout;
    public static final int thumbnail = R.id.thumbnail;
    public static final int titleBack = R.id.titleBack;
    public static final int titleBar = R.id.titleBar;
    public static final int titleRightIcon = R.id.titleRightIcon;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_empty_folder = R.id.tv_empty_folder;
    public static final int txt_author = R.id.txt_author;
    public static final int txt_path = R.id.txt_path;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_view_file_details = R.id.txt_view_file_details;
    public static final int typeIcon = R.id.typeIcon;
    public static final int webView = R.id.webView;
}
