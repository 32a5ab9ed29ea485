package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class CategoryStringRes {
    private CategoryStringRes() {
    }

    public static final int all = R.string.all;
    public static final int apkInstalled = R.string.apkInstalled;
    public static final int apkUninstalled = R.string.apkUninstalled;
    public static final int copySuccess = R.string.copySuccess;
    public static final int copyTo = R.string.copyTo;
    public static final int docDoc = R.string.docDoc;
    public static final int docPdf = R.string.docPdf;
    public static final int docPpt = R.string.docPpt;
    public static final int docTxt = R.string.docTxt;
    public static final int docXls = R.string.docXls;
    public static final int explorerTitle = R.string.explorerTitle;
    public static final int fileCountPrefix = R.string.fileCountPrefix;
    public static final int fileExistsMessage = R.string.fileExistsMessage;
    public static final int fileExistsTitle = R.string.fileExistsTitle;
    public static final int folderAlreadyExists = R.string.folderAlreadyExists;
    public static final int folderEmpty = R.string.folderEmpty;
    public static final int folderInfoMissing = R.string.folderInfoMissing;
    public static final int folderNotEmpty = R.string.folderNotEmpty;
    public static final int inputEmpty = R.string.inputEmpty;
    public static final int itemCount = R.string.itemCount;
    public static final int moveSuccess = R.string.moveSuccess;
    public static final int moveTo = R.string.moveTo;
    public static final int newFolderHint = R.string.newFolderHint;
    public static final int newFolderTitle = R.string.newFolderTitle;
}
