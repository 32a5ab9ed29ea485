package ease.progress;

/**
 * The tracker with the listener shape the boost screen implements.
 */
public class ProgressTracker extends ease.utils.ProgressTracker {

    public interface ProgressListener {
        void onSizeChanged(long value);
    }

    public void setListener(ProgressListener listener) {
        super.setListener(listener == null ? null : listener::onSizeChanged);
    }
}
