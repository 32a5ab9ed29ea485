/*
 * Provides item comparators that put directories ahead of files and order items of the same kind
 * by name, date or size. Six sort keys map onto three comparator instances. Each instance reads
 * the current sortKey when it compares to choose ascending or descending, so setSortKey also
 * changes the order given by comparators already handed out.
 */
package ease.explorer;

import android.text.TextUtils;

import ease.model.FileItem;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 文件排序类
 *
 */
public class FileSorter {

    /** Sort key. */
    private String sortKey;

    /** Sort label. */
    private String sortLabel;

    /**  Store comparators. */
    private final HashMap<String, Comparator<FileItem>> comparators = new HashMap<>();

    /** FileItem Name Comparator. */
    private final SortComparator nameComparator = new SortComparator() {
        @Override
        protected int compareSameKind(FileItem b1, FileItem b2) {
            // Any key other than SortNameAsc sorts names descending, ignoring case.
            if (TextUtils.equals(sortKey, "SortNameAsc")) {
                return b1.getName().compareToIgnoreCase(b2.getName());
            } else {
                return b2.getName().compareToIgnoreCase(b1.getName());
            }
        }
    };

    /** FileItem Date Comparator. */
    private final SortComparator dateComparator = new SortComparator() {
        @Override
        protected int compareSameKind(FileItem b1, FileItem b2) {
            // Only SortDateAsc puts the oldest first; equal lastModified values compare equal.
            return TextUtils.equals(sortKey, "SortDateAsc") ? Long.compare(b1.getLastModified(), b2.getLastModified()) : Long.compare(b2.getLastModified(), b1.getLastModified());
        }
    };

    /** FileItem Size Comparator. */
    private final SortComparator sizeComparator = new SortComparator() {
        @Override
        protected int compareSameKind(FileItem b1, FileItem b2) {
            // Both items are the same kind here, so this branch means two directories. They are
            // ordered by name ascending whatever the size direction.
            if (b1.isDirectory() || b2.isDirectory()) {
                // 文件夹按名称排序
                return b1.getName().compareToIgnoreCase(b2.getName());
            }
            return TextUtils.equals(sortKey, "SortSizeAsc") ? Long.compare(b1.getSize(), b2.getSize()) : Long.compare(b2.getSize(), b1.getSize());
        }
    };

    // ------------------------------------------------------------- 排序方式 ----

    public FileSorter() {
        // The default order is names ascending.
        this("SortNameAsc");
    }

    /**
     * Returns null for a key that was never registered.
     */
    public Comparator<FileItem> getComparator() {
        return comparators.get(sortKey);
    }

    /**
     * 获取排序方式
     */
    public String getSortLabel() {
        return sortLabel;
    }

    /**
     * 设置排序方式
     */
    public void setSortLabel(String sortLabel) {
        this.sortLabel = sortLabel;
    }

    /**
     * 设置sortKey
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public FileSorter(String sortKey) {
        this.sortKey = sortKey;
        comparators.put("SortNameAsc", nameComparator);
        comparators.put("SortNameDesc", nameComparator);
        comparators.put("SortDateAsc", dateComparator);
        comparators.put("SortDateDesc", dateComparator);
        comparators.put("SortSizeDesc", sizeComparator);
        comparators.put("SortSizeAsc", sizeComparator);
    }

    /**
     * 文件夹排在文件之前的比较器基类.
     *
     */
    private abstract static class SortComparator implements Comparator<FileItem> {

        @Override
        public int compare(FileItem b1, FileItem b2) {
            // Directories precede files in every direction, so folder z comes before file a. Only
            // pairs of the same kind reach compareSameKind.
            if (b1.isDirectory() == b2.isDirectory()) {
                return compareSameKind(b1, b2);
            } else {
                return b1.isDirectory() ? -1 : 1;
            }
        }

        /** 比较同类型的两项. */
        protected abstract int compareSameKind(FileItem b1, FileItem b2);
    }
}
