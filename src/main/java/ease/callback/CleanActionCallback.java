package ease.callback;

/**
 * Hears a JunkCleaner run on the main thread: each checked item once its files are deleted, then
 * the end of the run.
 */
public interface CleanActionCallback {

    void onItemCleaned(String path, long size);

    void onCleanFinished();
}
