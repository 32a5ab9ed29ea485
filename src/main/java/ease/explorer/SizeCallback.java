package ease.explorer;

/**
 * 文件计算大小回调类
 *
 */
public interface SizeCallback {

    /**
     * 文件大小计算结束回调
     *
     * @param totalSize 文件总大小
     */
    void onSizeComputed(long totalSize);
}
