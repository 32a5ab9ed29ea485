package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (styleable) under the names the code uses; each is the app's R value of that resource.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] WAVE_VIEW = R.styleable.WaveView;
}
