/*
 * Returns the fragment it was given, acting as the owner producer that OwnerViewModelStoreProvider
 * calls to find a ViewModelStore.
 */
package com.normelia.cleaner.ui.tab;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider
        extends Lambda<Fragment>
        implements Function0<Fragment> {

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    final Fragment fragment;
}
