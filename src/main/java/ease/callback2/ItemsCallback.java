/*
 * Listener interface that receives the loaded list of file groups in one call.
 */
package ease.callback2;

import ease.mvp.BaseListener;
import ease.category.FileGroup;

import java.util.List;

public interface ItemsCallback extends BaseListener {
    void onItemsLoaded(List<FileGroup> items);
}
