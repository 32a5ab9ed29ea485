package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int battery = R.drawable.battery;
    public static final int batteryStateActive = R.drawable.battery_state_active;
    public static final int batteryStateIdle = R.drawable.battery_state_idle;
    public static final int boost = R.drawable.boost;
    public static final int cooler = R.drawable.cooler;
    public static final int cpuStateActive = R.drawable.cpu_state_active;
    public static final int cpuStateIdle = R.drawable.cpu_state_idle;
    public static final int junkStateActive = R.drawable.junk_state_active;
    public static final int junkStateIdle = R.drawable.junk_state_idle;
    public static final int update = R.drawable.update;
}
