/*
 * Supplies the host activity's default ViewModel factory to a fragment's lazy view model, so
 * models made with it are built the same way as the activity's own.
 */
package com.normelia.cleaner.ui.tab;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider
        extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only run while it is attached.
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    final Fragment fragment;
}
