/*
 * Rejects a null fragment through the Kotlin intrinsic check, then returns the action bar height
 * that ImmersionBar reports for it.
 */
package ease.fragment;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarKt {
    public static final int getActionBarHeight(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return ImmersionBar.getActionBarHeight(fragment);
    }
}
