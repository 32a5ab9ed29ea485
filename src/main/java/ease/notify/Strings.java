package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class Strings {
    private Strings() {
    }

    public static final int batteryAction = R.string.batteryAction;
    public static final int batteryMessage = R.string.batteryMessage;
    public static final int boostAction = R.string.boostAction;
    public static final int boostMessage = R.string.boostMessage;
    public static final int coolerAction = R.string.coolerAction;
    public static final int coolerMessage = R.string.coolerMessage;
    public static final int junkMessage = R.string.junkMessage;
    public static final int updateBoostHint = R.string.updateBoostHint;
    public static final int updateChangedMessage = R.string.updateChangedMessage;
    public static final int updateJunkHint = R.string.updateJunkHint;
    public static final int updateMessage = R.string.updateMessage;
}
