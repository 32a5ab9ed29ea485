package ease.batch;

/**
 * Told of each item a BatchLoader has handled (on its worker thread) and, on the main thread, of
 * the end.
 */
public interface BatchCallback<T> {

    void onItem(T item);

    void onDone();
}
