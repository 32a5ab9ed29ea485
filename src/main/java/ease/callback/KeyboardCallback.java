/*
 * Single-method listener that receives a popup flag and an integer height with each call.
 */
package ease.callback;

public interface KeyboardCallback {
    void onKeyboardChanged(boolean isPopup, int height);
}
