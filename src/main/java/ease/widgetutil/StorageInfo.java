package ease.widgetutil;

/**
 * Size of the device's internal storage, in bytes.
 */
public final class StorageInfo {
    private final long usedSize;
    private final long totalSize;

    public StorageInfo(long usedSize, long totalSize) {
        this.usedSize = usedSize;
        this.totalSize = totalSize;
    }

    public long getUsedSize() {
        return usedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
