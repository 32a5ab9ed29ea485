package ease.listener;

import ease.model.PackageBean;

/**
 * Hears apps being installed, removed or changed (see PackageMonitor).
 */
public interface PackageListener {

    void onPackageAdded(PackageBean packageBean);

    void onPackageRemoved(PackageBean packageBean);

    void onPackageChanged(PackageBean packageBean);
}
