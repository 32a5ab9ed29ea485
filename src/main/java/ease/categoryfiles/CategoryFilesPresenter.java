package ease.categoryfiles;

import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import ease.app.AppContext;
import ease.category.FileCategory;
import ease.category.FileGroup;
import ease.explorer.FileBrowserController;
import ease.explorer.FileOperations;
import ease.explorer.FileSorter;
import ease.listener.ScanListener;
import ease.model.FileItem;
import ease.mvp.BasePresenter2;
import ease.presenter.RecentFilePresenter;
import ease.rxutils.ItemMapper;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the files of one category on the device storage. Images, videos and the chat apps' files
 * come in sections by age (onThreatsFound), the others as one list in the sorter's order
 * (onFilesFound); onScanFinished follows when there is none. The sorter's label is the type
 * filter of the sort sheet (APK: installed or not; documents: txt, doc, xls, pdf, ppt).
 */
public class CategoryFilesPresenter extends BasePresenter2<ScanListener> {

    public void loadCategory(final FileCategory category, final FileSorter sorter) {
        final String filter = sorter.getSortLabel();
        addDisposable(Observable.fromCallable(() -> {
            List<FileItem> files = new ArrayList<>();
            // A screen opened without a category finds nothing.
            for (String folder : category == null ? new String[0] : foldersOf(category)) {
                FileOperations.collectFiles(new File(FileBrowserController.ROOT_PATH, folder),
                        file -> belongs(category, filter, file), files);
            }
            return files;
        }).compose(ItemMapper.ioScheduler()).subscribe(files -> {
            if (isSectioned(category)) {
                Collections.sort(files, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
                List<FileGroup> groups = RecentFilePresenter.groupByAge(files, null);
                for (FileGroup group : groups) {
                    Collections.sort(group.getFiles(), sorter.getComparator());
                }
                view.onThreatsFound(groups);
            } else {
                Collections.sort(files, sorter.getComparator());
                view.onFilesFound(files);
            }
            if (files.isEmpty()) {
                view.onScanFinished();
            }
        }));
    }

    private static boolean isSectioned(FileCategory category) {
        return category == FileCategory.IMAGE || category == FileCategory.VIDEO
                || category == FileCategory.QQ_FILE || category == FileCategory.WECHAT_FILE
                || category == FileCategory.FACEBOOK_FILE || category == FileCategory.TIKTOK_FILE
                || category == FileCategory.WHATSAPP_FILE;
    }

    /** Folders under the storage root that hold the category; "" is the whole storage. */
    private static String[] foldersOf(FileCategory category) {
        switch (category) {
            case QQ_FILE:
                return new String[]{"Tencent/QQfile_recv", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"};
            case WECHAT_FILE:
                return new String[]{"Tencent/MicroMsg/Download", "Android/data/com.tencent.mm/MicroMsg/Download"};
            case FACEBOOK_FILE:
                return new String[]{"Pictures/Facebook", "DCIM/Facebook"};
            case TIKTOK_FILE:
                return new String[]{"DCIM/TikTok", "Movies/TikTok"};
            case WHATSAPP_FILE:
                return new String[]{"WhatsApp/Media", "Android/media/com.whatsapp/WhatsApp/Media"};
            default:
                return new String[]{""};
        }
    }

    private static boolean belongs(FileCategory category, String filter, File file) {
        String extension = FileUtils.getFileExtension(file).toLowerCase();
        int type = ease.explorer.FileTypes.getTypeOf(file.getPath());
        switch (category) {
            case APK:
                return type == 1 && matchesApkFilter(file, filter);
            case DOC:
                return (type == 2 || extension.equals("txt")) && matchesDocFilter(extension, filter);
            case IMAGE:
                return type == 3;
            case VIDEO:
                return type == 4;
            case COMPRESS_FILE:
                return type == 5;
            case MUSIC:
                return type == 8;
            case OTHER:
                return type == 9 && !extension.equals("txt");
            default:
                return true;
        }
    }

    private static boolean matchesApkFilter(File apk, String filter) {
        if (!"apkInstalled".equals(filter) && !"apkUninstall".equals(filter)) {
            return true;
        }
        PackageInfo info = AppContext.get().getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        boolean installed = info != null && AppUtils.isAppInstalled(info.packageName);
        return installed == "apkInstalled".equals(filter);
    }

    private static boolean matchesDocFilter(String extension, String filter) {
        if (filter == null) {
            return true;
        }
        switch (filter) {
            case "docTxt":
                return extension.equals("txt");
            case "docDoc":
                return extension.startsWith("doc");
            case "docXls":
                return extension.startsWith("xls");
            case "docPdf":
                return extension.equals("pdf");
            case "docPpt":
                return extension.startsWith("ppt");
            default:
                return true;
        }
    }
}
