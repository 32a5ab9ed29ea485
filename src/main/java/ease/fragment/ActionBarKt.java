package ease.fragment;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.h;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension-style helper. The receiver is passed as the first parameter.
 */
public final class ActionBarKt {
    public static final int getActionBarHeight(Fragment $this$actionBarHeight) {
        Intrinsics.checkNotNullParameter($this$actionBarHeight, "$this$actionBarHeight");
        return h.p($this$actionBarHeight);
    }
}
