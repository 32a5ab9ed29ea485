package ease.boost;

import ease.mvp.BaseListener;
import ease.parcel.PackageRecord;

/**
 * The phone-boost screen: told of each app stopped, with the percent done, and of the end.
 */
public interface BoostView extends BaseListener {

    void onItemScanned(float percent, int count, PackageRecord item, int total);

    void onBoostFinished();
}
