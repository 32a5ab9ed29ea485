package ease.res;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int APK_CLEAN_TITLE = com.pithy.clean.expert.hw.R.string.APK_CLEAN_TITLE;
    public static final int APP_ACTION = com.pithy.clean.expert.hw.R.string.APP_ACTION;
    public static final int APP_DESC = com.pithy.clean.expert.hw.R.string.APP_DESC;
    public static final int APP_TITLE = com.pithy.clean.expert.hw.R.string.APP_TITLE;
    public static final int BATTERY_ACTION = com.pithy.clean.expert.hw.R.string.BATTERY_ACTION;
    public static final int BATTERY_DESC = com.pithy.clean.expert.hw.R.string.BATTERY_DESC;
    public static final int BATTERY_TITLE = com.pithy.clean.expert.hw.R.string.BATTERY_TITLE;
    public static final int BOOST_ACTION = com.pithy.clean.expert.hw.R.string.BOOST_ACTION;
    public static final int BOOST_TITLE = com.pithy.clean.expert.hw.R.string.BOOST_TITLE;
    public static final int CPU_ACTION = com.pithy.clean.expert.hw.R.string.CPU_ACTION;
    public static final int CPU_TITLE = com.pithy.clean.expert.hw.R.string.CPU_TITLE;
    public static final int H = com.pithy.clean.expert.hw.R.string.H;
    public static final int HIGH_USAGE_DESC = com.pithy.clean.expert.hw.R.string.HIGH_USAGE_DESC;
    public static final int J = com.pithy.clean.expert.hw.R.string.J;
    public static final int JUNK_ACTION = com.pithy.clean.expert.hw.R.string.JUNK_ACTION;
    public static final int JUNK_DESC = com.pithy.clean.expert.hw.R.string.JUNK_DESC;
    public static final int JUNK_TITLE = com.pithy.clean.expert.hw.R.string.JUNK_TITLE;
    public static final int K0 = com.pithy.clean.expert.hw.R.string.K0;
    public static final int NOTIFY_ACTION = com.pithy.clean.expert.hw.R.string.NOTIFY_ACTION;
    public static final int NOTIFY_ACTION_OFF = com.pithy.clean.expert.hw.R.string.NOTIFY_ACTION_OFF;
    public static final int NOTIFY_DESC_FORMAT = com.pithy.clean.expert.hw.R.string.NOTIFY_DESC_FORMAT;
    public static final int NOTIFY_DESC_OFF = com.pithy.clean.expert.hw.R.string.NOTIFY_DESC_OFF;
    public static final int NOTIFY_TITLE = com.pithy.clean.expert.hw.R.string.NOTIFY_TITLE;
    public static final int NOTIFY_TITLE_OFF = com.pithy.clean.expert.hw.R.string.NOTIFY_TITLE_OFF;
    public static final int R = com.pithy.clean.expert.hw.R.string.R;
    public static final int S = com.pithy.clean.expert.hw.R.string.S;
    public static final int T = com.pithy.clean.expert.hw.R.string.T;
    public static final int V = com.pithy.clean.expert.hw.R.string.V;
    public static final int VIRUS_ACTION = com.pithy.clean.expert.hw.R.string.VIRUS_ACTION;
    public static final int VIRUS_DESC = com.pithy.clean.expert.hw.R.string.VIRUS_DESC;
    public static final int VIRUS_TITLE = com.pithy.clean.expert.hw.R.string.VIRUS_TITLE;
    public static final int WECHAT_TITLE = com.pithy.clean.expert.hw.R.string.WECHAT_TITLE;
    public static final int a = com.pithy.clean.expert.hw.R.string.a;
    public static final int appName = com.pithy.clean.expert.hw.R.string.appName;
    public static final int battery_saver = com.pithy.clean.expert.hw.R.string.battery_saver;
    public static final int cleanSizeButton = com.pithy.clean.expert.hw.R.string.cleanSizeButton;
    public static final int confirmText = com.pithy.clean.expert.hw.R.string.confirmText;
    public static final int coolerTitle = com.pithy.clean.expert.hw.R.string.coolerTitle;
    public static final int coolingLabel = com.pithy.clean.expert.hw.R.string.coolingLabel;
    public static final int countdownFinish = com.pithy.clean.expert.hw.R.string.countdownFinish;
    public static final int deleteLabel = com.pithy.clean.expert.hw.R.string.deleteLabel;
    public static final int deleteWithSize = com.pithy.clean.expert.hw.R.string.deleteWithSize;
    public static final int exitDialogMessage = com.pithy.clean.expert.hw.R.string.exitDialogMessage;
    public static final int exitDialogTitle = com.pithy.clean.expert.hw.R.string.exitDialogTitle;
    public static final int exit_dialog_message = com.pithy.clean.expert.hw.R.string.exit_dialog_message;
    public static final int exit_dialog_title = com.pithy.clean.expert.hw.R.string.exit_dialog_title;
    public static final int highRiskTitle = com.pithy.clean.expert.hw.R.string.highRiskTitle;
    public static final int junkExitMessage = com.pithy.clean.expert.hw.R.string.junkExitMessage;
    public static final int junkExitTitle = com.pithy.clean.expert.hw.R.string.junkExitTitle;
    public static final int junkPicsTitle = com.pithy.clean.expert.hw.R.string.junkPicsTitle;
    public static final int junkToast = com.pithy.clean.expert.hw.R.string.junkToast;
    public static final int mediumRiskTitle = com.pithy.clean.expert.hw.R.string.mediumRiskTitle;
    public static final int permissionMessage = com.pithy.clean.expert.hw.R.string.permissionMessage;
    public static final int permissionRationale = com.pithy.clean.expert.hw.R.string.permissionRationale;
    public static final int permission_denied = com.pithy.clean.expert.hw.R.string.permission_denied;
    public static final int permission_denied_tip = com.pithy.clean.expert.hw.R.string.permission_denied_tip;
    public static final int permission_rationale = com.pithy.clean.expert.hw.R.string.permission_rationale;
    public static final int permission_toast_hint = com.pithy.clean.expert.hw.R.string.permission_toast_hint;
    public static final int picJunkTitle = com.pithy.clean.expert.hw.R.string.picJunkTitle;
    public static final int recent_files = com.pithy.clean.expert.hw.R.string.recent_files;
    public static final int resultRiskSummary = com.pithy.clean.expert.hw.R.string.resultRiskSummary;
    public static final int resultRiskTitle = com.pithy.clean.expert.hw.R.string.resultRiskTitle;
    public static final int resultSafeSummary = com.pithy.clean.expert.hw.R.string.resultSafeSummary;
    public static final int resultSafeTitle = com.pithy.clean.expert.hw.R.string.resultSafeTitle;
    public static final int s0 = com.pithy.clean.expert.hw.R.string.s0;
    public static final int safeAppsCount = com.pithy.clean.expert.hw.R.string.safeAppsCount;
    public static final int safeFilesCount = com.pithy.clean.expert.hw.R.string.safeFilesCount;
    public static final int safeItemTitle = com.pithy.clean.expert.hw.R.string.safeItemTitle;
    public static final int scanHeader = com.pithy.clean.expert.hw.R.string.scanHeader;
    public static final int scanning_text = com.pithy.clean.expert.hw.R.string.scanning_text;
    public static final int scanning_text_alt = com.pithy.clean.expert.hw.R.string.scanning_text_alt;
    public static final int selectItemsToast = com.pithy.clean.expert.hw.R.string.selectItemsToast;
    public static final int select_app_first = com.pithy.clean.expert.hw.R.string.select_app_first;
    public static final int storagePermissionDesc = com.pithy.clean.expert.hw.R.string.storagePermissionDesc;
    public static final int t0 = com.pithy.clean.expert.hw.R.string.t0;
    public static final int toolbarTitle = com.pithy.clean.expert.hw.R.string.toolbarTitle;
    public static final int u = com.pithy.clean.expert.hw.R.string.u;
    public static final int uninstall = com.pithy.clean.expert.hw.R.string.uninstall;
    public static final int uninstall_count = com.pithy.clean.expert.hw.R.string.uninstall_count;
    public static final int uninstall_size = com.pithy.clean.expert.hw.R.string.uninstall_size;
    public static final int videoJunkTitle = com.pithy.clean.expert.hw.R.string.videoJunkTitle;
}
