package ease.resources;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (id) under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes2 {
    private IdRes2() {
    }

    public static final int cacheSection = R.id.cacheSection;
    public static final int cacheSectionIcon = R.id.cacheSectionIcon;
    public static final int cacheSectionTitle = R.id.cacheSectionTitle;
    public static final int container = R.id.container;
    public static final int image = R.id.image;
    public static final int installedAppSection = R.id.installedAppSection;
    public static final int installedAppSectionIcon = R.id.installedAppSectionIcon;
    public static final int installedAppSectionTick = R.id.installedAppSectionTick;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemIconIV = R.id.itemIconIV;
    public static final int itemText = R.id.itemText;
    public static final int itemTextSizeTV = R.id.itemTextSizeTV;
    public static final int label = R.id.label;
    public static final int ptStepHeadingTV = R.id.ptStepHeadingTV;
    public static final int ptStepIV = R.id.ptStepIV;
    public static final int ptStepLongTV = R.id.ptStepLongTV;
    public static final int ptStepNumTV = R.id.ptStepNumTV;
    public static final int statusImage = R.id.statusImage;
    public static final int stripeBatteryLayout = R.id.stripeBatteryLayout;
    public static final int stripeCleanLayout = R.id.stripeCleanLayout;
    public static final int tempSection = R.id.tempSection;
    public static final int tempSectionIcon = R.id.tempSectionIcon;
    public static final int tempSectionTitle = R.id.tempSectionTitle;
    public static final int title = R.id.title;
    public static final int value = R.id.value;
    public static final int widgetArrowIV = R.id.widgetArrowIV;
    public static final int widgetIV1 = R.id.widgetIV1;
    public static final int widgetTV1 = R.id.widgetTV1;
    public static final int widgetTV2 = R.id.widgetTV2;
    public static final int widgetTV3 = R.id.widgetTV3;
}
