package ease.battery;

/**
 * The payload of the battery-changed event (event 101): it marks that the battery state changed;
 * listeners read the state they need themselves.
 */
public class BatteryInfo {
}
