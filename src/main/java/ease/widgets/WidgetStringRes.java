package ease.widgets;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class WidgetStringRes {
    private WidgetStringRes() {
    }

    public static final int firstDesc = R.string.firstDesc;
    public static final int firstStep = R.string.firstStep;
    public static final int firstTitle = R.string.firstTitle;
    public static final int secondDesc = R.string.secondDesc;
    public static final int secondStep = R.string.secondStep;
    public static final int secondTitle = R.string.secondTitle;
}
