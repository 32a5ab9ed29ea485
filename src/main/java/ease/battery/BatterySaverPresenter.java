package ease.battery;

import ease.mvp.BasePresenter;
import ease.parcel.PackageRecord;

import java.util.List;

/**
 * Battery saver: lists the running user apps, then stops the ones it is given.
 */
public interface BatterySaverPresenter extends BasePresenter<BatterySaverView> {

    void scanApps();

    void stopApps(List<PackageRecord> apps);
}
