package ease.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ease.battery.BatteryInfo;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class SystemEventReceiverTest {
    private BatteryInfo heard;

    @Subscribe
    public void onEvent(EventMessage<BatteryInfo> message) {
        if (message.getCode() == 101) {
            heard = message.getData();
        }
    }

    @Test
    public void theBatteryBroadcastReachesSubscribersWithItsState() {
        // The app's start registers the receiver.
        Application app = ApplicationProvider.getApplicationContext();
        EventBusHelper.register(this);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        shadowOf(Looper.getMainLooper()).idle();
        EventBusHelper.unregister(this);
        assertEquals(42, heard.level);
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, heard.status);
        assertEquals(31, heard.temperature);
    }
}
