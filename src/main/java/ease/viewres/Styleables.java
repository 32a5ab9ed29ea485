package ease.viewres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (styleable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] GuideClickButton = R.styleable.GuideClickButton;
    public static final int GuideClickButton_ringColor = R.styleable.GuideClickButton_ringColor;
}
