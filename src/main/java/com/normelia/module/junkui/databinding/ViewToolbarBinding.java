/*
 * Binds a layout whose root is itself an androidx Toolbar, so there are no child lookups. inflate
 * reads LayoutIds.view_toolbar, and bind only checks for null and casts.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ease.res.LayoutIds;

public final class ViewToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    private ViewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar view) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarBinding bind(@NonNull View rootView) {
        // This check is explicit because no lookup dereferences rootView here. Without it, a null
        // would pass the casts and yield a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an androidx Toolbar. The same object is
        // then passed twice to the constructor.
        Toolbar view = (Toolbar) rootView;

        return new ViewToolbarBinding((Toolbar) rootView, view);
    }
}
