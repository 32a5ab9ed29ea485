package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class Strings {
    private Strings() {
    }

    public static final int calculating = R.string.calculating;
    public static final int changeExtensionConfirm = R.string.changeExtensionConfirm;
    public static final int changeExtensionTitle = R.string.changeExtensionTitle;
    public static final int deleteConfirm = R.string.deleteConfirm;
    public static final int deleteFailed = R.string.deleteFailed;
    public static final int deleteSuccess = R.string.deleteSuccess;
    public static final int deleteTitle = R.string.deleteTitle;
    public static final int detailsTitle = R.string.detailsTitle;
    public static final int fileExists = R.string.fileExists;
    public static final int footerDenied = R.string.footerDenied;
    public static final int footerGranted = R.string.footerGranted;
    public static final int internalStorage = R.string.internalStorage;
    public static final int labelInfo = R.string.labelInfo;
    public static final int labelName = R.string.labelName;
    public static final int labelPath = R.string.labelPath;
    public static final int labelSize = R.string.labelSize;
    public static final int renameHint = R.string.renameHint;
    public static final int renameSuccess = R.string.renameSuccess;
    public static final int renameTitle = R.string.renameTitle;
    public static final int rootPath = R.string.rootPath;
    public static final int selectSingleItem = R.string.selectSingleItem;
    public static final int selectedCount = R.string.selectedCount;
    public static final int shareTo = R.string.shareTo;
    public static final int subtitleDenied = R.string.subtitleDenied;
    public static final int subtitleGranted = R.string.subtitleGranted;
    public static final int titleDenied = R.string.titleDenied;
    public static final int titleGranted = R.string.titleGranted;
}
