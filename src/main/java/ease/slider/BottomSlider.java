package ease.slider;

import android.content.Context;

/**
 * A tip that slides in from the bottom of a screen of the given size; tapping it runs the
 * listener's action. The organizer sets it up with the white-list action.
 */
public class BottomSlider {
    private final Context context;
    private final int screenWidth;
    private final int screenHeight;
    private final int mode;
    private Listener listener;

    public BottomSlider(Context context, int screenWidth, int screenHeight, int mode) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.mode = mode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAction();
    }
}
