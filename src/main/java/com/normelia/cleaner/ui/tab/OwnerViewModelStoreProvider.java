/*
 * Returns the ViewModelStore of whatever owner the wrapped function produces, calling that
 * function on every invoke.
 */
package com.normelia.cleaner.ui.tab;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider
        extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so it must return one, such as the
        // fragment from FragmentProvider, or a ClassCastException follows.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(Function0 function0) {
        super(0);

        provider = function0;
    }

    final Function0 provider;
}
