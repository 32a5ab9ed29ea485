package ease.utils;

/**
 * Passes each new value of a running job (progress or bytes found) to its listener, on the
 * caller's thread, until released.
 */
public class ProgressTracker {

    public interface ProgressListener {
        void onProgress(long value);
    }

    private ProgressListener listener;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setValue(long value) {
        if (listener != null) {
            listener.onProgress(value);
        }
    }

    public void setProgress(long value) {
        setValue(value);
    }

    /**
     * Later values go nowhere, so a closed screen is not touched.
     */
    public void release() {
        listener = null;
    }

    public void stop() {
        release();
    }
}
