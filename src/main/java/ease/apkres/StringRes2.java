package ease.apkres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int allApksTab = R.string.allApksTab;
    public static final int allApksTabWithCount = R.string.allApksTabWithCount;
    public static final int deleteButtonText = R.string.deleteButtonText;
    public static final int deleteButtonTextWithSize = R.string.deleteButtonTextWithSize;
    public static final int deleteDialogCancel = R.string.deleteDialogCancel;
    public static final int deleteDialogConfirm = R.string.deleteDialogConfirm;
    public static final int deleteDialogMessage = R.string.deleteDialogMessage;
    public static final int deleteDialogTitle = R.string.deleteDialogTitle;
    public static final int deleteSuccess = R.string.deleteSuccess;
    public static final int exitDialogMessage = R.string.exitDialogMessage;
    public static final int exitDialogTitle = R.string.exitDialogTitle;
    public static final int noApkSelected = R.string.noApkSelected;
    public static final int unusedApksTab = R.string.unusedApksTab;
    public static final int unusedApksTabWithCount = R.string.unusedApksTabWithCount;
}
