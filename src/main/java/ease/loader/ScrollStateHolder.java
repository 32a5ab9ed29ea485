package ease.loader;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the photo list is settling after a fling.
 */
public class ScrollStateHolder {

    public static final ScrollStateHolder INSTANCE = new ScrollStateHolder();

    private final MutableLiveData<Boolean> flinging = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getFlinging() {
        return flinging;
    }
}
