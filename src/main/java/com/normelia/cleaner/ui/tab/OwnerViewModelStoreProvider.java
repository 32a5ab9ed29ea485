package com.normelia.cleaner.ui.tab;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ease.j9.a;
import kotlin.jvm.internal.Intrinsics;
import ease.k9.k;

/**
 * Asks the supplier for the owner on each call and returns that owner's store. The supplier must
 * return a ViewModelStoreOwner, or the cast throws.
 */
public final class OwnerViewModelStoreProvider
        extends k<ViewModelStore>
        implements a<ViewModelStore> {

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(a function0) {
        super(0);

        provider = function0;
    }

    final a provider;
}
