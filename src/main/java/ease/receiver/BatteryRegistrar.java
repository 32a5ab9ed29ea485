/*
 * Process-wide singleton that registers one SystemEventReceiver for package broadcasts and for
 * battery, power and dialog broadcasts once init supplies a Context. The first init registers both
 * filters and sets the flag, so later calls only replace the stored context.
 */
package ease.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ease.util.SingletonHolder;

public class BatteryRegistrar {

    private static final SingletonHolder<BatteryRegistrar> holder = new SingletonHolder<BatteryRegistrar>() {
        @Override
        protected BatteryRegistrar create() {
            return new BatteryRegistrar();
        }
    };

    public static BatteryRegistrar getInstance() {
        return holder.get();
    }

    private SystemEventReceiver receiver;
    private boolean registered;

    private Context context;

    private BatteryRegistrar() {

    }

    private void registerReceivers() {
        if (registered) {
            return;
        }
        receiver = new SystemEventReceiver();

        IntentFilter appFilter = new IntentFilter();
        appFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        appFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        appFilter.addDataScheme("package");
        // A failure here is swallowed, so the battery filter below is still registered; since the
        // flag is set regardless, a later init does not retry.
        try {
            context.registerReceiver(receiver, appFilter);
        } catch (Exception ex) {

        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        try {
            context.registerReceiver(receiver, filter);
        } catch(Exception ex) {

        }

        registered = true;
    }

    public void init(Context context) {
        this.context = context;
        registerReceivers();
    }


}
