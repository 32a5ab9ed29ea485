package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionButton = R.id.actionButton;
    public static final int batterySaverButton = R.id.batterySaverButton;
    public static final int batteryStateIcon = R.id.batteryStateIcon;
    public static final int closeButton = R.id.closeButton;
    public static final int cpuCoolerButton = R.id.cpuCoolerButton;
    public static final int cpuStateIcon = R.id.cpuStateIcon;
    public static final int homeButton = R.id.homeButton;
    public static final int icon = R.id.icon;
    public static final int ivAdIcon = R.id.ivAdIcon;
    public static final int ivBoost = R.id.ivBoost;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivJunk = R.id.ivJunk;
    public static final int ivSignal = R.id.ivSignal;
    public static final int junkButton = R.id.junkButton;
    public static final int junkStateIcon = R.id.junkStateIcon;
    public static final int layoutAutoClean = R.id.layoutAutoClean;
    public static final int layoutBattery = R.id.layoutBattery;
    public static final int layoutCpu = R.id.layoutCpu;
    public static final int layoutJunk = R.id.layoutJunk;
    public static final int layoutSignal = R.id.layoutSignal;
    public static final int message = R.id.message;
    public static final int night = R.id.night;
    public static final int openBtn = R.id.openBtn;
    public static final int phoneBoostButton = R.id.phoneBoostButton;
    public static final int progressImage = R.id.progressImage;
    public static final int root = R.id.root;
    public static final int tvContent = R.id.tvContent;
    public static final int tvTitle = R.id.tvTitle;
}
