package app.phoenixsky.jsbridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the JsBridge library's BridgeWebView (app.phoenixsky.jsbridge, not on Maven
 * Central): a plain WebView with the one member the app calls, getWebHelper(). Its helper keeps
 * the holder the page's host registers.
 */
public class BridgeWebView extends WebView {

    private final WebHelper webHelper = new WebHelper();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebHelper getWebHelper() {
        return webHelper;
    }

    /**
     * Stand-in for the library's helper: l(host, holderClass) makes the holder for the host.
     */
    public static class WebHelper {

        private Object holder;

        public void l(Object host, Class<?> holderClass) {
            for (java.lang.reflect.Constructor<?> constructor : holderClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(host)) {
                    try {
                        holder = constructor.newInstance(host);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
