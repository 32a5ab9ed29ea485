/*
 * Turns system broadcasts into EventMessage objects posted through EventBusHelper, each tagged
 * with a numeric code: 101 carries a BatteryInfo snapshot, 102 and 103 mark power connected and
 * disconnected, 106 and 107 carry the added or removed package name, and 108 and 109 mark home and
 * recent-apps presses. Broadcasts with an empty or unmatched action post nothing.
 */
package ease.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import ease.battery.BatteryInfo;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;

public class SystemEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(TextUtils.isEmpty(action))
            return;

        if(action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Missing extras fall back to level 0 of scale 100, unknown status and no plug source,
            // so a BatteryInfo is built even from a sparse intent.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // The temperature extra is in tenths of a degree Celsius; integer division truncates,
            // so 317 becomes 31.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            boolean batteryLow = intent.getBooleanExtra("battery_low", false);

            BatteryInfo batteryInfo = new BatteryInfo(level, scale, status, chargePlug, temperature, batteryLow);
            EventMessage<BatteryInfo> eventMessage = new EventMessage<>(101, batteryInfo);
            EventBusHelper.post(eventMessage);

        } else if(action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // Power events carry only the code, with no payload.
            EventMessage<BatteryInfo> eventMessage = new EventMessage<>(102);
            EventBusHelper.post(eventMessage);

        } else if(action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            EventMessage<BatteryInfo> eventMessage = new EventMessage<>(103);
            EventBusHelper.post(eventMessage);

        } else if(action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            // app installed
            String pkgName = intent.getData().getSchemeSpecificPart();
            // The scheme-specific part of a package: URI is the bare package name, so package:a.b
            // gives a.b.
            EventMessage<String> eventMessage = new EventMessage<>(106, pkgName);
            EventBusHelper.post(eventMessage);
        } else if(action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // app uninstalled
            String pkgName = intent.getData().getSchemeSpecificPart();
            EventMessage<String> eventMessage = new EventMessage<>(107, pkgName);
            EventBusHelper.post(eventMessage);
        } else if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

            // capture home key and recent apps key presses
            String reason = intent.getStringExtra("reason");
            // Close-dialog broadcasts without a reason extra, or with any reason other than the
            // two below, post nothing.
            if(reason != null) {
                if (reason.equals("homekey")) {
                    // home pressed
                    EventMessage<Void> eventMessage = new EventMessage<>(108);
                    EventBusHelper.post(eventMessage);

                } else if (reason.equals("recentapps")) {
                    EventMessage<Void> eventMessage = new EventMessage<>(109);
                    EventBusHelper.post(eventMessage);
                }
            }

        }

    }
}
