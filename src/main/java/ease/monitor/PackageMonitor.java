package ease.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import ease.listener.PackageListener;
import ease.model.PackageBean;

/**
 * Listens for the system's package broadcasts and tells its listener which app was installed,
 * removed or changed. An update (a removal then an install of the same app) counts as a change.
 */
public class PackageMonitor extends BroadcastReceiver {

    private final Context context;
    private PackageListener listener;

    private PackageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackageMonitor with(Context context) {
        return new PackageMonitor(context);
    }

    public PackageMonitor setListener(PackageListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (listener == null || data == null) {
            return;
        }
        PackageBean bean = new PackageBean(data.getSchemeSpecificPart());
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (replacing) {
                listener.onPackageChanged(bean);
            } else {
                listener.onPackageAdded(bean);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (!replacing) {
                listener.onPackageRemoved(bean);
            }
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            listener.onPackageChanged(bean);
        }
    }
}
