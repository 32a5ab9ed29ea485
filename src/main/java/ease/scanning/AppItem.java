package ease.scanning;

import android.content.pm.PackageManager;

/**
 * An installed app found by a scan: its label, package and size.
 */
public abstract class AppItem extends ScanResult {

    private String packageName;
    private boolean system;

    public String getPackageName() {
        return packageName;
    }

    /**
     * Names the item after the app's label; the package name stands in when there is none.
     */
    public void loadLabel(PackageManager packageManager, String packageName) {
        this.packageName = packageName;
        try {
            setName(packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString());
        } catch (PackageManager.NameNotFoundException e) {
            setName(packageName);
        }
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
