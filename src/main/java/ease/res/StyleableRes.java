package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (styleable) under the names the code uses; each is the app's R value of that resource.
 */
public final class StyleableRes {
    private StyleableRes() {
    }

    public static final int[] KnifeLightButton = R.styleable.KnifeLightButton;
    public static final int KnifeLightButton_text = R.styleable.KnifeLightButton_text;
    public static final int KnifeLightButton_textColor = R.styleable.KnifeLightButton_textColor;
    public static final int KnifeLightButton_textSize = R.styleable.KnifeLightButton_textSize;
}
