package ease.battery;

import ease.mvp.BaseListener;
import ease.parcel.PackageRecord;

import java.util.List;

/**
 * The battery-saver screen: told of the apps found, of each one stopped (count of total) and of
 * the end.
 */
public interface BatterySaverView extends BaseListener {

    void onAppsFound(List<PackageRecord> apps);

    void onAppStopped(int count, int total, PackageRecord app);

    void onAllAppsStopped();
}
