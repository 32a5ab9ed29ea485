/*
 * Single-method listener that hands a BarProperties object to the implementer on each call.
 */
package ease.callback;

public interface BarCallback {
    void onBarChanged(com.gyf.immersionbar.BarProperties barProperties);
}
