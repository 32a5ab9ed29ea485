package ease.bridge;

import java.util.List;

import ease.entity.BridgeItem;

/**
 * What a page in the app's web view may ask of the screen that shows it.
 */
public interface BridgeHost {

    void closePage();

    void setPageTitle(String title);

    void updateItems(List<BridgeItem> list);

    void onHostEvent();

    void setStatusBar(int color, int alpha, boolean dark, boolean fit);
}
