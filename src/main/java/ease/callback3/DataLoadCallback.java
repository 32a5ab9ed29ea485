/*
 * Callback contract for receiving a list of package records, then pause or finish signals.
 */
package ease.callback3;

import ease.mvp.BaseListener;
import ease.parcel.PackageRecord;

import java.util.List;

public interface DataLoadCallback extends BaseListener {
    void onItemsReady(List<PackageRecord> list);

    void onPaused();

    void onFinished();
}
