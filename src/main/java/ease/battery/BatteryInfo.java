package ease.battery;

/**
 * The payload of the battery-changed event (event 101): the battery state the broadcast carried.
 * The temperature is in whole degrees Celsius.
 */
public class BatteryInfo {
    public final int level;
    public final int scale;
    public final int status;
    public final int chargePlug;
    public final int temperature;
    public final boolean batteryLow;

    public BatteryInfo(int level, int scale, int status, int chargePlug, int temperature, boolean batteryLow) {
        this.level = level;
        this.scale = scale;
        this.status = status;
        this.chargePlug = chargePlug;
        this.temperature = temperature;
        this.batteryLow = batteryLow;
    }
}
