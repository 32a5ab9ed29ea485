package com.normelia.cleaner.ui.tab;

import androidx.fragment.app.Fragment;

import ease.j9.a;
import ease.k9.k;

/**
 * Returns the same fragment on every call, for use as the store owner.
 */
public final class FragmentProvider
        extends k<Fragment>
        implements a<Fragment> {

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
