package ease.holder;

import ease.bridge.BridgeHost;

/**
 * Ties a page of the app's web view to the screen hosting it; the web view's helper registers it
 * for the page.
 */
public class WebHolder {

    private final BridgeHost host;

    public WebHolder(BridgeHost host) {
        this.host = host;
    }
}
