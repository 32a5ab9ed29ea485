package ease.scan4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;
import com.v.junk.bean.cachepaths.AppCachePath;
import com.v.junk.bean.cachepaths.CachePath;

import ease.scanning.FileEntry;
import ease.apkscan.ActivityResultHelper;
import ease.apkscan.AppListBuilder;
import ease.callback.ScanCallback;
import ease.config.FolderConfig;
import io.reactivex.disposables.Disposable;
import ease.entity.AppInfo;
import ease.apk.ApkItem;
import ease.model.AppCacheGroup;
import ease.model.AppCacheItem;
import ease.model.AppJunkGroup;
import ease.model.CachePathItem;
import ease.model.ExternalFolderItem;
import ease.model.ItemGroup;
import ease.model.JunkItem;
import ease.model.MediaFileItem;
import ease.prefs.Prefs;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import ease.common.ResourceStrings;
import ease.scanimpl.ContextAppScanner;
import ease.appscan.AppScanner;
import ease.scanning.ScanStrings;
import io.reactivex.schedulers.Schedulers;
import ease.store.ApkRecordStore;
import ease.store.CacheConfigManager;
import ease.junk.JunkManager;
import ease.util.CloneChecker;
import ease.util.ExcludedAppChecker;
import ease.util.ItemMapper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Runs five scans in parallel: per-app junk, APK files, external folders, app cache dirs and
 * configured caches. Each scan emits one ItemGroup, the one it has so far if it fails. The
 * non-empty groups are merged into one list and reported once. Progress callbacks are posted to
 * the main thread.
 */
public class CacheScanner {

    /**
     * Counts groups that have reached createResultEmitter. The final result is produced when it
     * reaches 5, one per merged scan, so every scan must emit exactly one group.
     */
    private int finishedCount = 0;
    private final Context context;
    private final Handler mainHandler;
    private final ScanCallback listener;
    /**
     * Shared by all scans as the numerator of progress. Each app, external folder or configured
     * entry adds one tick.
     */
    private int scannedCount = 0;
    private final Pattern cacheDirPattern;
    private final Pattern adPattern;
    private final Pattern mediaCachePattern;
    private final Pattern logPattern;
    private final Pattern videoCachePattern;
    private final Pattern imageCachePattern;
    private final Pattern iconCachePattern;
    private final Pattern splashPattern;

    /**
     * Blocks startScan from starting a second scan. It is cleared on the result or on an error.
     */
    private boolean isScanning;

    /**
     * Always ends with "/", so relative folder names can be appended directly.
     */
    private static final String storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    private static final String androidDataPath = Environment.getExternalStorageDirectory() + "/Android/data/";

    private void scanAll(List<AppInfo> apps) {

        List<AppCachePath> configuredCacheData = CacheConfigManager.getInstance().getAppCachePaths();

        HashMap<String, String> externalDirs = FolderConfig.getFolders();


        finishedCount = 0;
        scannedCount = 0;

        // Apps are counted twice because the per-app junk scan and the app cache scan each tick
        // once per app. The list already holds a clone copy of each app, so 3 installed apps give
        // 6 entries and a total of 12 plus folders plus configured entries. The APK scan adds no
        // ticks.
        int total = apps.size() + apps.size() + externalDirs.size() + configuredCacheData.size();

        // Synchronized because groups may be added from different io threads.
        List<JunkItem> items = Collections.synchronizedList(new ArrayList<JunkItem>());

        // Merge order does not fix the display order. The final sort by group type does.
        Observable.mergeArray(
                createInstalledAppObservable(apps, total),
                createJunkFileObservable(),
                createExternalObservable(total),
                createAppCacheObservable(apps, total),
                createConfiguredCacheObservable(configuredCacheData, total)
        )
                .flatMap(group -> createResultEmitter(items, group))
                .compose(ItemMapper.transformer())
                .subscribe(new Observer<List<JunkItem>>() {
                    Disposable disposable;
                    @Override
                    public void onNext(@NonNull List<JunkItem> o) {
                        // Arrives once, after all five groups are in.
                        isScanning = false;
                        if (listener != null) {
                            listener.onScanFinished(o);
                        }

                        // The result source never signals completion, so the subscription is ended
                        // here right after the single result.
                        onComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A scan that fails still hands on its group (see the create methods), so
                        // the result comes; an error here only clears the flag.
                        isScanning = false;
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        isScanning = false;
                        disposable.dispose();
                    }
                });

    }

    private Observable<ItemGroup<AppCacheItem>> createAppCacheObservable(List<AppInfo> installedApps, int totalScanCount) {
        final List<AppCacheItem> appCacheItems = new ArrayList<>();
        final ItemGroup<AppCacheItem> appCacheGroup = new ItemGroup<>(1);
        return Observable.<ItemGroup<AppCacheItem>>create(
                        emitter ->
                                scanAppCacheDirs(
                                        installedApps,
                                        totalScanCount,
                                        appCacheItems,
                                        appCacheGroup,
                                        emitter
                                )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturnItem(appCacheGroup);
    }

    private Observable<ItemGroup<AppJunkGroup>> createInstalledAppObservable(
            final List<AppInfo> installedApps,
            final int totalScanCount
    ) {
        final ItemGroup<AppJunkGroup> adCacheGroup = new ItemGroup<>(2);
        final List<AppJunkGroup> appJunkGroups = new ArrayList<>();
        return Observable.<ItemGroup<AppJunkGroup>>create(
                        emitter -> scanInstalledApps(installedApps, totalScanCount, appJunkGroups, adCacheGroup, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturnItem(adCacheGroup);
    }

    private Observable<ItemGroup<ExternalFolderItem>> createExternalObservable(final int totalScanCount) {

        final ItemGroup<ExternalFolderItem> externalDirGroup = new ItemGroup<>(3);
        final List<ExternalFolderItem> externalDirItems = new ArrayList<>();
        final HashMap<String, String> externalDirPaths = FolderConfig.getFolders();
        return Observable.<ItemGroup<ExternalFolderItem>>create(
                        emitter -> scanExternalFolders(externalDirPaths, totalScanCount, externalDirItems, externalDirGroup, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturnItem(externalDirGroup);
    }

    private Observable<ItemGroup<MediaFileItem>> createJunkFileObservable() {
        final ItemGroup<MediaFileItem> mediaFileGroup = new ItemGroup<>(4);
        final List<MediaFileItem> mediaFiles = new ArrayList<>();
        return Observable.<ItemGroup<MediaFileItem>>create(
                        emitter -> scanJunkFiles(mediaFiles, mediaFileGroup, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturnItem(mediaFileGroup);
    }

    private Observable<ItemGroup<AppCacheGroup>> createConfiguredCacheObservable(
            final List<AppCachePath> configuredCaches,
            final int totalScanCount
    ) {
        final List<AppCacheGroup> appCacheGroups = new ArrayList<>();
        final ItemGroup<AppCacheGroup> appCacheGroup = new ItemGroup<>(5);
        // 未指定线程调度，在订阅线程中执行
        return Observable.<ItemGroup<AppCacheGroup>>create(
                emitter -> scanConfiguredCaches(configuredCaches, totalScanCount, appCacheGroups, appCacheGroup, emitter))
                .onErrorReturnItem(appCacheGroup);
    }

    @SuppressLint("Range")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private List<CachePathItem> scanDocumentTree(Uri treeUri, String parentPath, String currentPath, boolean clone) {
        if (treeUri == null) {
            return null;
        }

        if (!FileUtils.isFileExists(parentPath)) {
            return null;
        }

        List<CachePathItem> cachePathItems = new ArrayList<>();
        //跳过应用自己的缓存目录
        if (treeUri.equals(ActivityResultHelper.getTreeUri(getStorageRootPath(clone) + currentPath + "/cache"))) {
            return cachePathItems;
        }

        Cursor cursor = context.getContentResolver().query(treeUri, new String[]{
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_SIZE,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_DOCUMENT_ID
        }, null, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String displayName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                // The size is read as a long.
                long fileSize = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE));
                String mimeType = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE));
                String documentId = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
                // The document id is split on ":" and the part after the first colon is appended
                // to the storage root. For an id of the form volume:Android/data/pkg/files, this
                // gives the root plus Android/data/pkg/files. An id without a colon throws here,
                // and the catch below ends this level.
                String filePath = getExternalRootPath(clone) + documentId.split(":")[1];
                if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) {
                    Uri childUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
                    // The recursion keeps parentPath, so progress for nested files is always
                    // reported against the app's top directory.
                    cachePathItems.addAll(scanDocumentTree(childUri, parentPath, currentPath, clone));
                } else {
                    CachePathItem item = new CachePathItem();
                    List<String> paths = new ArrayList<>();
                    paths.add(filePath);
                    item.setPaths(paths);
                    item.setSize(fileSize);
                    item.setChecked(true);
                    // The first matching pattern wins, so the order of these checks decides the
                    // label. A name matching both the ad and splash patterns is labelled as ad
                    // cache.
                    if (adPattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.AD_CACHE));
                    } else if (mediaCachePattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.MEDIA_CACHE));
                    } else if (logPattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.LOG_CACHE));
                    } else if (videoCachePattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.VIDEO_CACHE));
                    } else if (imageCachePattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.IMAGE_CACHE));
                    } else if (iconCachePattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.ICON_CACHE));
                    } else if (splashPattern.matcher(displayName).matches()) {
                        item.setName(context.getString(ScanStrings.SPLASH_CACHE));
                    } else if (parentPath.contains("/Tencent/TMAssistantSDK/Download")) {
                        item.setName(context.getString(ScanStrings.TENCENT_DOWNLOAD));
                    } else {
                        item.setName(context.getString(ScanStrings.OTHER_CACHE));
                    }

                    // Zero-size files are not listed and produce no progress.
                    if (item.getSize() > 0 && !TextUtils.isEmpty(item.getName())) {
                        cachePathItems.add(item);
                        //通知进度
                        if (listener != null) {
                            final long finalFileSize = fileSize;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //只通知外层目录
                                    listener.onScanItem(parentPath, finalFileSize);
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cachePathItems;
    }

    /**
     * Looks only at directories; plain files at this level are ignored. A directory whose name
     * matches a pattern becomes one item with its whole size. A directory that matches nothing is
     * descended into instead. Returns null for a null listing.
     */
    private List<CachePathItem> scanFiles(File[] files, String packageName, boolean clone) {
        if (files == null) {
            return null;
        }

        List<CachePathItem> cachePathItems = new ArrayList<>();
        for (File file : files) {
            if (file.exists() && file.isDirectory() &&
                    !(getStorageRootPath(clone) + packageName + "/cache").equals(file.getAbsolutePath())) {
                long fileSize = calculateSize(file.listFiles());
                CachePathItem item = new CachePathItem();
                List<String> paths = new ArrayList<>();
                paths.add(file.getAbsolutePath());
                item.setPaths(paths);
                item.setSize(fileSize);
                item.setChecked(true);
                if (adPattern.matcher(file.getName()).matches()) {
                    item.setName(ResourceStrings.getString(ScanStrings.AD_CACHE));
                } else if (mediaCachePattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.MEDIA_CACHE));
                } else if (logPattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.LOG_CACHE));
                } else if (videoCachePattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.VIDEO_CACHE));
                } else if (imageCachePattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.IMAGE_CACHE));
                } else if (iconCachePattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.ICON_CACHE));
                } else if (splashPattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.SPLASH_CACHE));
                } else if (file.getAbsolutePath().contains("/Tencent/TMAssistantSDK/Download")) {
                    item.setName(context.getString(ScanStrings.TENCENT_DOWNLOAD));
                } else if (cacheDirPattern.matcher(file.getName()).matches()) {
                    item.setName(context.getString(ScanStrings.OTHER_CACHE));
                } else {
                    // The item stays unnamed here, so the directory itself is dropped by the check
                    // below and only its matching subdirectories are kept.
                    List<CachePathItem> subList = scanFiles(file.listFiles(), packageName, clone);
                    if (subList != null && subList.size() > 0) {
                        cachePathItems.addAll(subList);
                    }
                }

                if (item.getSize() > 0 && !TextUtils.isEmpty(item.getName())) {
                    cachePathItems.add(item);
                    //通知进度
                    if (listener != null) {
                        final long finalFileSize = fileSize;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //只通知外层目录
                                listener.onScanItem(file.getAbsolutePath(), finalFileSize);
                            }
                        });
                    }
                }
            }
        }

        return cachePathItems;
    }

    /**
     * Builds one item per configured CachePath by summing the sizes of all its existing paths. The
     * item also lists paths that do not exist. It is kept only if the total is above 0.
     */
    private void collectConfiguredPaths(List<CachePathItem> cachePathItems, List<CachePath> paths, boolean clone){
        for(int i =0; i < paths.size(); i++){
            long fileSize = 0;
            List<String> filePaths = new ArrayList<>();
            String externalPath;
            if (paths.get(i).getPathArr() != null) {
                for (String path : paths.get(i).getPathArr()) {
                    externalPath = getExternalRootPath(clone) + path;
                    filePaths.add(externalPath);
                    File file = new File(externalPath);
                    if (file.exists()) {
                        // calculateSize on a plain file's listing returns 0, so configured paths
                        // that name a file count as nothing here.
                        long temSize = calculateSize(file.listFiles());
                        fileSize += temSize;
                        if (temSize > 0 && listener != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onScanItem(file.getAbsolutePath(), temSize);
                                }
                            });
                        }
                    }
                }
            }
            if (fileSize > 0) {
                CachePathItem cachePathItem = new CachePathItem();
                cachePathItem.setChecked(true);
                cachePathItem.setSize(fileSize);
                cachePathItem.setPaths(filePaths);
                cachePathItem.setName(paths.get(i).getCacheName());
                cachePathItems.add(cachePathItem);
            }
        }
    }

    /**
     * A null listing (missing, unreadable or not a directory) counts as 0. Only file lengths are
     * summed; directory entries themselves add nothing.
     */
    private long calculateSize(File[] files) {
        if (files == null) {
            return 0L;
        }

        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? calculateSize(file.listFiles()) : file.length();
        }
        return size;
    }

    public boolean isCleanEnabled() {
        return JunkManager.getInstance().hasResult();
    }

    /**
     * Ignored while a scan is running. Loads the stored apps, then scanAll subscribes
     * asynchronously and returns.
     */
    public void startScan() {
        if (isScanning) {
            return;
        }
        isScanning = true;

        ExpressDatabase.getInstance(context).appDao().loadApps()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<AppInfo>>() {

                    private Disposable disposable;

                    @Override
                    public void onNext(List<AppInfo> appInfos) {
                        // Originals come first, then one clone copy per app, so N apps become 2N
                        // entries. A copy carries only the package, the icon and the name with a
                        // suffix.
                        List<AppInfo> appList = new ArrayList<>(appInfos);
                        for (AppInfo appInfo : appInfos) {
                            AppInfo appCopy = new AppInfo();
                            appCopy.setClone(true);
                            appCopy.setPackageName(appInfo.getPackageName());
                            appCopy.setAppName(appInfo.getAppName() + ResourceStrings.getString(ScanStrings.CACHE_SUFFIX));
                            appCopy.setIcon(appInfo.getIcon());
                            appList.add(appCopy);
                        }

                        scanAll(appList);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isScanning = false;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                });
    }

    private void reportScanItem(int scannedCount, int totalScanCount, String parentPath, long size) {
        listener.onScanProgress(calculatePercent(scannedCount, totalScanCount));
        listener.onScanItem(parentPath, size);
    }

    /**
     * Float division, truncated. For example, 7 of 12 gives 58. A total of 0 with a count of 0
     * gives NaN, which casts to 0.
     */
    private int calculatePercent(int progressCount, int total) {
        return (int) (progressCount * 1.0f / total * 100);
    }

    private void scanExternalFolders(
            final HashMap<String, String> externalDirPaths,
            final int totalScanCount,
            List<ExternalFolderItem> externalDirItems,
            ItemGroup<ExternalFolderItem> externalDirGroup,
            Emitter<ItemGroup<ExternalFolderItem>> emitter
    ) {
        // Each configured folder ticks once, and progress is posted even when the folder is
        // missing or empty.
        for (String str : externalDirPaths.keySet()) {
            nextScannedCount();
            String externalPath = storageRootPath + str;
            File externalFile = new File(externalPath);
            long size = calculateSize(externalFile.listFiles());

            if (listener != null) {
                int finalScannedCount = scannedCount;
                long finalSize = size;
                mainHandler.post(() -> reportScanItem(
                        finalScannedCount,
                        totalScanCount,
                        externalPath, finalSize
                ));
            }

            if (externalFile.exists() && size > 0) {
                ExternalFolderItem externalFolderItem = new ExternalFolderItem();
                externalFolderItem.setName(externalDirPaths.get(str));
                externalFolderItem.setChecked(true);
                externalFolderItem.setPath(externalPath);
                long itemSize = 0;
                if (externalFile.isDirectory()) {
                    itemSize = calculateSize(externalFile.listFiles());
                } else {
                    itemSize = externalFile.length();
                }
                externalFolderItem.setSize(itemSize);
                externalDirItems.add(externalFolderItem);
            }
        }

        // Sorts largest first. BigDecimal subtraction avoids overflow that a long difference cast
        // to int could cause.
        Collections.sort(externalDirItems, new Comparator<ExternalFolderItem>() {
            @Override
            public int compare(ExternalFolderItem o1, ExternalFolderItem o2) {
                BigDecimal o1Size = BigDecimal.valueOf(o2.getSize());
                BigDecimal o2Size = BigDecimal.valueOf(o1.getSize());
                return o1Size.subtract(o2Size).compareTo(BigDecimal.ZERO);
            }
        });

        if (externalDirItems.size() > 0) {
            externalDirGroup.setChildren(externalDirItems);
            externalDirGroup.setTitle(ResourceStrings.getString(ScanStrings.AD_CACHE));
            externalDirGroup.setExpanded(false);
            externalDirGroup.setChecked(true);
        }

        // The group is emitted even when empty, so the merge still delivers five groups and the
        // result can fire.
        emitter.onNext(externalDirGroup);
        emitter.onComplete();
    }

    private void reportAppCache(
            int scannedCount,
            int totalScanCount,
            AppInfo appInfo,
            long size
    ) {
        listener.onScanProgress(calculatePercent(scannedCount, totalScanCount));
        listener.onScanItem(getStorageRootPath(appInfo.isClone()) + appInfo.getPackageName() + "/cache", size);
    }

    private void scanAppCacheDirs(
            final List<AppInfo> installedApps,
            int totalScanCount,
            List<AppCacheItem> appCaches,
            final ItemGroup<AppCacheItem> appCacheItemGroup,
            Emitter<ItemGroup<AppCacheItem>> emitter
    ) {
        // Ticks once per entry, clones included, with the size taken from the app's cache
        // directory under the matching root.
        for (AppInfo appInfo : installedApps) {
            nextScannedCount();
            long size = calculateSize(new File(getStorageRootPath(appInfo.isClone()) + appInfo.getPackageName() + "/cache").listFiles());
            if (listener != null) {
                int finalScannedCount = scannedCount;
                long finalSize = size;
                mainHandler.post(() -> reportAppCache(
                        finalScannedCount, totalScanCount, appInfo, finalSize));
            }

            if (size > 0) {
                AppCacheItem appCache = new AppCacheItem();
                appCache.setPackageName(appInfo.getPackageName());
                appCache.setChecked(true);
                appCache.setName(appInfo.getAppName());
                appCache.setSize(size);
                appCaches.add(appCache);
            }
        }

        Collections.sort(appCaches, new Comparator<AppCacheItem>() {
            @Override
            public int compare(AppCacheItem o1, AppCacheItem o2) {
                BigDecimal o1Size = BigDecimal.valueOf(o2.getSize());
                BigDecimal o2Size = BigDecimal.valueOf(o1.getSize());
                return o1Size.subtract(o2Size).compareTo(BigDecimal.ZERO);
            }
        });

        if (appCaches.size() > 0) {
            appCacheItemGroup.setChildren(appCaches);
            appCacheItemGroup.setTitle(ResourceStrings.getString(ScanStrings.APP_CACHE));
            appCacheItemGroup.setExpanded(false);
            appCacheItemGroup.setChecked(true);
        }

        // Emitted even when empty, for the same five-group count.
        emitter.onNext(appCacheItemGroup);
        emitter.onComplete();
    }

    private void scanJunkFiles(
            List<MediaFileItem> mediaFiles,
            ItemGroup<MediaFileItem> mediaFileGroup,
            final Emitter<ItemGroup<MediaFileItem>> emitter
    ) {
        //扫描APK安装包
        AppScanner appScanner = new ContextAppScanner(Utils.getApp());
        appScanner.setListener(new AppScanner.EmptyScanListener() {

            private void reportItem(String path, long size) {
                listener.onScanItem(path, size);
            }

            @Override
            public void onItem(int index, String path, int number, int scanCount, long size) {
                if (listener != null) {
                    mainHandler.post(() -> reportItem(path, size));
                }
            }

            @Override
            public void onFinished(List<FileEntry> result) {
                //将apk信息缓存
                ApkRecordStore.getInstance().save(result);
                List<ApkItem> list = AppListBuilder.INSTANCE.buildApkItems(result);
                if (list.size() > 0) {
                    for (ApkItem apkItem : list) {
                        MediaFileItem mediaFileItem = new MediaFileItem();
                        mediaFileItem.setPath(apkItem.getPath());
                        mediaFileItem.setName(apkItem.getName());
                        mediaFileItem.setSize(apkItem.getSize());
                        mediaFileItem.setPackageName(apkItem.getPackageName());
                        mediaFileItem.setChecked(true);
                        mediaFiles.add(mediaFileItem);
                    }
                }

                Collections.sort(mediaFiles, (o1, o2) -> compareMediaBySizeDesc(o1, o2));

                if (mediaFiles.size() > 0) {
                    mediaFileGroup.setChildren(mediaFiles);
                    mediaFileGroup.setExpanded(false);
                    mediaFileGroup.setChecked(true);
                    mediaFileGroup.setTitle(ResourceStrings.getString(ScanStrings.MEDIA));
                }
                // Emitted even when no APKs were found, so the five-group count holds.
                emitter.onNext(mediaFileGroup);
                emitter.onComplete();
            }

        });
        appScanner.scanAll();
    }

    private void scanInstalledApps(
            final List<AppInfo> installedApps,
            final int totalScanCount,
            List<AppJunkGroup> appJunkGroups,
            ItemGroup<AppJunkGroup> appJunkGroup,
            Emitter<ItemGroup<AppJunkGroup>> emitter
    ) {
        boolean firstScan = Prefs.getBoolean("firstScan", true);
        if (firstScan) {
            Prefs.putBoolean("firstScan", false);
        }
        for (AppInfo appInfo : installedApps) {
            nextScannedCount();

            if (listener != null) {
                // postTotalProgress reads scannedCount when it runs on the main thread, so it may
                // include ticks from other scans.
                mainHandler.post(() -> postTotalProgress(totalScanCount));
            }

            String appName = appInfo.getAppName();
            List<CachePathItem> appCacheItems = new ArrayList<>();

            //扫描配置的缓存目录
            if (CacheConfigManager.getInstance().hasCachePaths(appInfo.getPackageName())) {
                collectConfiguredPaths(
                        appCacheItems,
                        CacheConfigManager.getInstance().getCachePaths(appInfo.getPackageName()),
                        appInfo.isClone()
                );
            }

            //首次扫描不扫描应用目录
            if (!firstScan && !"com.tencent.mobileqq".equals(appInfo.getPackageName()) &&
                    !"com.tencent.mm".equals(appInfo.getPackageName())) {

                String currentPath = getStorageRootPath(appInfo.isClone())
                        + appInfo.getPackageName();
                List<CachePathItem> items = null;
                //先判断是否已经获取到该路径的读写权限
                if (ActivityResultHelper.hasDataAccess() &&
                        currentPath.contains("/Android/data")) {
                    items = scanDocumentTree(ActivityResultHelper.getTreeUri(currentPath),
                            currentPath, appInfo.getPackageName(), appInfo.isClone());
                } else {
                    File[] files = new File(currentPath).listFiles();
                    items = scanFiles(files, appInfo.getPackageName(), appInfo.isClone());
                }

                // Either walker may return null, which adds nothing.
                if (items != null) {
                    appCacheItems.addAll(items);
                }

            }

            // An app gets a group only if something was found, with its items sorted largest
            // first.
            if (appCacheItems.size() > 0) {
                Collections.sort(appCacheItems, (o1, o2) -> compareBySizeDesc(o1, o2));

                AppJunkGroup appJunk = new AppJunkGroup();
                appJunk.setPackageName(appInfo.getPackageName());
                appJunk.setChecked(true);
                appJunk.setName(appName);
                appJunk.setItems(appCacheItems);
                appJunkGroups.add(appJunk);
            }
        }

        Collections.sort(appJunkGroups, (o1, o2) -> compareDirBySizeDesc(o1, o2));

        if (appJunkGroups.size() > 0) {
            appJunkGroup.setChildren(appJunkGroups);
            appJunkGroup.setTitle(ResourceStrings.getString(ScanStrings.APP_JUNK));
            appJunkGroup.setExpanded(false);
            appJunkGroup.setChecked(true);
        }

        emitter.onNext(appJunkGroup);
        emitter.onComplete();
    }

    /**
     * Excluded packages still tick progress but never produce a group.
     */
    private void scanConfiguredCaches(List<AppCachePath> configuredCaches,
                                      int totalScanCount,
                                      List<AppCacheGroup> appCacheGroups,
                                      ItemGroup<AppCacheGroup> appCacheGroup,
                                      Emitter<ItemGroup<AppCacheGroup>> emitter) {
        for (int i = 0; i < configuredCaches.size(); i++) {
            nextScannedCount();

            if (listener != null) {
                mainHandler.post(() -> postAppProgress(totalScanCount));
            }
            boolean excludedApp = ExcludedAppChecker.isExcluded(configuredCaches.get(i).getPkgName());
            AppCacheGroup item = new AppCacheGroup();
            item.setName(configuredCaches.get(i).getAppName());
            if (!excludedApp) {
                List<CachePathItem> cachePathItems = collectCachePathItems(configuredCaches.get(i).getPaths(), appCacheGroups);
                if (cachePathItems.size() > 0) {
                    item.setItems(cachePathItems);
                    item.setChecked(true);
                    appCacheGroups.add(item);
                }
            }
        }

        if (appCacheGroups.size() > 0) {
            appCacheGroup.setChildren(appCacheGroups);
            appCacheGroup.setTitle(context.getString(ScanStrings.CONFIGURED_CACHE));
            appCacheGroup.setExpanded(false);
            appCacheGroup.setChecked(true);
        }

        emitter.onNext(appCacheGroup);
        emitter.onComplete();
    }

    private List<CachePathItem> collectCachePathItems(List<CachePath> cachePaths, List<AppCacheGroup> appCacheGroups) {

        List<CachePathItem> cachePathItems = new ArrayList<>();
        if (cachePaths == null) {
            return cachePathItems;
        }
        String externalPath;
        for (CachePath cachePath : cachePaths) {
            List<String> filePaths = new ArrayList<>();
            long fileSize = 0;
            for (String path : cachePath.getPathArr()) {
                // Configured cache paths here always use the non-clone root.
                externalPath = getExternalRootPath(false) + path;
                filePaths.add(externalPath);
                File file = new File(externalPath);
                if (file.exists()) {
                    // Unlike calculateSize, a directory's own length is added to the size of its
                    // contents. Progress is posted even for a size of 0.
                    long size = file.isDirectory() ? calculateSize(file.listFiles()) + file.length() : file.length();
                    fileSize += size;
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onScanItem(file.getAbsolutePath(), size);
                            }
                        });
                    }
                }
            }

            if (fileSize > 0) {
                CachePathItem item = new CachePathItem();
                item.setPaths(filePaths);
                item.setSize(fileSize);
                item.setChecked(true);
                item.setName(cachePath.getCacheName());
                cachePathItems.add(item);
            }
        }

        return cachePathItems;
    }

    private synchronized int nextScannedCount() {
        return ++scannedCount;
    }

    private void postTotalProgress(int totalScanCount) {
        listener.onScanProgress(calculatePercent(scannedCount, totalScanCount));
    }

    private void postAppProgress(int totalScanCount) {
        listener.onScanProgress(calculatePercent(scannedCount, totalScanCount));
    }

    /**
     * Largest first. Equal sizes compare as 0.
     */
    private static int compareDirBySizeDesc(AppJunkGroup o1, AppJunkGroup o2) {
        BigDecimal o1Size = BigDecimal.valueOf(o2.getSize());
        BigDecimal o2Size = BigDecimal.valueOf(o1.getSize());
        return o1Size.subtract(o2Size).compareTo(BigDecimal.ZERO);
    }

    private static int compareBySizeDesc(CachePathItem o1, CachePathItem o2) {
        BigDecimal o1Size = BigDecimal.valueOf(o2.getSize());
        BigDecimal o2Size = BigDecimal.valueOf(o1.getSize());
        return o1Size.subtract(o2Size).compareTo(BigDecimal.ZERO);
    }

    private static int compareMediaBySizeDesc(MediaFileItem o1, MediaFileItem o2) {
        BigDecimal o1Size = BigDecimal.valueOf(o2.getSize());
        BigDecimal o2Size = BigDecimal.valueOf(o1.getSize());
        return o1Size.subtract(o2Size).compareTo(BigDecimal.ZERO);
    }

    /**
     * For a clone, every "0" in the root is replaced. For example, /storage/emulated/0/ becomes
     * /storage/emulated/999/, or /storage/emulated/0/AppClone/ when CloneChecker.usesAppCloneDir()
     * is true.
     */
    private String getExternalRootPath(boolean useClone) {
        String suffix = CloneChecker.usesAppCloneDir() ? "0/AppClone" : "999";
        return useClone ? storageRootPath.replace("0", suffix) : storageRootPath;
    }

    /**
     * Applies the same replacement to the Android/data root. For example,
     * /storage/emulated/0/Android/data/ becomes /storage/emulated/999/Android/data/.
     */
    private String getStorageRootPath(boolean useClone) {
        String suffix = CloneChecker.usesAppCloneDir() ? "0/AppClone" : "999";
        return useClone ? androidDataPath.replace("0", suffix) : androidDataPath;
    }

    /**
     * Called once per merged group. Groups with a total size of 0 are left out. Only the fifth
     * call emits, and nothing ever completes, so the subscriber in scanAll ends the subscription
     * itself.
     */
    private ObservableSource createResultEmitter(final List<JunkItem> junkItems, final ItemGroup<?> group) {
        return new Observable<List<JunkItem>>() {

            @Override
            protected void subscribeActual(Observer<? super List<JunkItem>> callback) {
                finishedCount++;

                if (group.getTotalSize() > 0) {
                    junkItems.add(group);
                }

                // 五个扫描任务全部完成后统一排序并回调
                if (finishedCount >= 5) {
                    Collections.sort(junkItems, new Comparator<JunkItem>() {
                        @Override
                        public int compare(JunkItem o1, JunkItem o2) {
                            // Groups sort by ascending type, so the display order is fixed
                            // regardless of which scan finished first. Non-group items compare as
                            // equal.
                            if (o1 instanceof ItemGroup && o2 instanceof ItemGroup) {
                                return ((ItemGroup) o1).getType() - ((ItemGroup) o2).getType();
                            }
                            return 0;
                        }
                    });
                    // The list is handed to JunkManager before the callback.
                    JunkManager.getInstance().setItems(junkItems);

                    callback.onNext(junkItems);
                }
            }
        };
    }

    private CacheScanner(Builder builder) {
        this.context = builder.context;
        // Bound to the main looper, so every listener callback runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = builder.listener;
        // The patterns are used with matches(), so the whole name must match, ignoring case. For
        // example, "Ad_Cache" matches adPattern but "myad_cache" does not.
        this.cacheDirPattern = Pattern.compile("[a-z]*(-|_)*cache[a-z]*|.Application|.tbs|awcn_strategy|recommend|tempdata", Pattern.CASE_INSENSITIVE);
        this.adPattern = Pattern.compile("ad(-|_)*(cache|styles|splash)*", Pattern.CASE_INSENSITIVE);
        this.mediaCachePattern = Pattern.compile("media(-|_)*cache", Pattern.CASE_INSENSITIVE);
        this.logPattern = Pattern.compile("[a-z]*(-|_)*log[a-z]*|plugin_debug|crash|wns|tbs_live_log", Pattern.CASE_INSENSITIVE);
        this.videoCachePattern = Pattern.compile("(video|web)(-|_)*cache|(.)*_*(Apollo|Video)Cache", Pattern.CASE_INSENSITIVE);
        this.imageCachePattern = Pattern.compile("image(-|_)*cache*|images|GlideCache", Pattern.CASE_INSENSITIVE);
        this.iconCachePattern = Pattern.compile("(zip|icon)(-|_)*cache", Pattern.CASE_INSENSITIVE);
        this.splashPattern = Pattern.compile("[a-z]*splash(cache)*", Pattern.CASE_INSENSITIVE);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;

        private CacheScanner scanner;

        private ScanCallback listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Repeated calls return the same scanner, so a listener set after the first build never
         * reaches it.
         */
        public CacheScanner build() {
            if (scanner == null) {
                scanner = new CacheScanner(this);
            }
            return scanner;
        }

        public Builder setListener(ScanCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCallback(ScanCallback listener) {
            return setListener(listener);
        }

        public Builder withCallback(ScanCallback listener) {
            return setListener(listener);
        }

    }

}
