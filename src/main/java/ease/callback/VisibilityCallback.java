/*
 * Single-method listener that passes one boolean visibility flag to the implementer.
 */
package ease.callback;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean isVisible);
}
