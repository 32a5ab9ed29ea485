/*
 * Binds the fragmentVirusScan layout, whose RelativeLayout root holds a toolbar and two included
 * sub-layouts for scanning and for results. bind wraps each included view in its own binding class
 * as soon as it is found. A missing view throws a NullPointerException naming its ID. The inflate
 * overloads inflate the layout and pass its root to bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class FragmentVirusScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances are created only by bind after all three lookups succeed.
     */
    private FragmentVirusScanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flComVirusScanroot, @NonNull Toolbar myToolbar, @NonNull LayoutVirusResultBinding virusResultLayout, @NonNull VirusScanLayoutBinding virusScanLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVirusScanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as flComVirusScanroot without any lookup. This cast runs first, so
            // a non-RelativeLayout root fails before any ID is checked.
            RelativeLayout flComVirusScanroot = (RelativeLayout) rootView;
            // The view stored as myToolbar is found through the shared toolbar ID.
            id = ViewIds.toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar != null) {
                id = ViewIds.virusResultLayout;
                View virusResultLayout = ViewBindings.findChildViewById(rootView, id);
                if (virusResultLayout != null) {
                    // The result sub-layout is bound before the scan layout is even looked up, so
                    // an error inside it surfaces first.
                    LayoutVirusResultBinding binding_virusResultLayout = LayoutVirusResultBinding.bind(virusResultLayout);
                    id = ViewIds.virusScanLayout;
                    View virusScanLayout = ViewBindings.findChildViewById(rootView, id);
                    if (virusScanLayout != null) {
                        VirusScanLayoutBinding binding_virusScanLayout = VirusScanLayoutBinding.bind(virusScanLayout);
                        return new FragmentVirusScanBinding((RelativeLayout) rootView, flComVirusScanroot, myToolbar, binding_virusResultLayout, binding_virusScanLayout);
                    }
                }
            }
        }
        // id names whichever of toolbar, virusResultLayout or virusScanLayout was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentVirusScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirusScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // expects; attaching is done by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentVirusScan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
