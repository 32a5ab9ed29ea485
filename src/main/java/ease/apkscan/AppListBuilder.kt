package ease.apkscan

import ease.app.AppContext
import ease.apk.ApkItem
import ease.util.DateFormatter
import ease.common.PackageUtils
import ease.junk.DirectoryItem
import ease.scanning.FileEntry
import java.io.File

/**
 * Builds the list of [ApkItem] entries from scanned [FileEntry] data.
 *
 *  @param list A list of scanned file entries
 *  @return A list of apk items
 */
object AppListBuilder {

    /**
     * Only the first entry's children are read. Each child becomes at most one item, and a child
     * with no paths is skipped.
     */
    fun buildApkItems(list: List<FileEntry>?): ArrayList<ApkItem> {
        val apkList = ArrayList<ApkItem>()
        if (list.isNullOrEmpty()) return apkList

        val childList = list[0].children
        if (childList == null || childList.size == 0) return apkList

        for (child in childList) {
            // This cast throws ClassCastException if any child is not a DirectoryItem.
            val directoryItem = child as DirectoryItem
            val paths = directoryItem.paths
            if (paths.isNullOrEmpty()) continue

            val path = paths[0]
            val packageInfo = AppContext.get().packageManager.getPackageArchiveInfo(path, 1)
            // The archive info does not point at the file. Setting both source dirs lets loadLabel
            // and loadIcon read resources from the APK at this path.
            val appInfo = packageInfo?.applicationInfo?.apply {
                sourceDir = path
                publicSourceDir = path
            }

            val item = ApkItem()
            // A null here means the file could not be parsed as a package, so the entry's own name
            // is used instead.
            if (appInfo == null) {
                item.name = child.name
            } else {
                item.name = appInfo.loadLabel(AppContext.get().packageManager).toString()
            }
            item.size = child.size
            item.icon = appInfo?.loadIcon(AppContext.get().packageManager)
            item.path = directoryItem.paths[0]
            item.packageName = appInfo?.packageName
            item.versionName = packageInfo?.versionName
            item.date = DateFormatter.format(File(path).lastModified())

            // This is the file's modification time, the same value shown in item.date.
            val installTimeMs = File(path).lastModified()
            val nowMs = System.currentTimeMillis()

            // Skip entries whose package check fails and whose file age is below the threshold
            if (!PackageUtils.isInstalled(appInfo?.packageName) && nowMs - installTimeMs < 30 * 24 * 60 * 60 * 1000L) {
                continue
            }

            if (PackageUtils.isInstalled(appInfo?.packageName)) {
                item.isSystem = true
            }
            // Mark as old if the file was modified more than 30 days ago
            if (nowMs - installTimeMs >= 30 * 24 * 60 * 60 * 1000L) {
                item.isOld = true
            }
            apkList.add(item)
        }
        return apkList
    }
}
