/*
 * View binding for the notification tools layout. bind checks that nine required children exist,
 * failing with the name of the first one missing, and the two inflate overloads inflate the layout
 * and then call bind. The root must be a RelativeLayout. Only that root is kept, so the binding
 * gives callers no direct child fields, only getRoot().
 */
package com.normelia.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.notify.Layouts;
import ease.notify.ViewIds;

public final class LayoutNotificationToolsBinding implements ViewBinding {
    /**
     * The one stored reference, and the same object that was passed to bind.
     */
    private final RelativeLayout rootView;

    private LayoutNotificationToolsBinding(RelativeLayout rootView, ImageView ivBoost,
                                           ImageView ivSignal, ImageView ivJunk,
                                           LinearLayout layoutAutoClean,
                                           LinearLayout layoutBattery, LinearLayout layoutCpu,
                                           LinearLayout layoutJunk, LinearLayout layoutSignal,
                                           ImageView night) {
        // The icon and row views are only needed to pass bind's checks; none of them is kept.
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutNotificationToolsBinding bind(@NonNull View view) {
        // The lookups nest in a fixed order: ivBoost, ivSignal, ivJunk, layoutAutoClean,
        // layoutBattery, layoutCpu, layoutJunk, layoutSignal, night. id is updated before each
        // one, so it names the first view that fails. Example: if everything up to layoutBattery
        // exists but layoutCpu is missing, id stays ViewIds.layoutCpu and the views after it are
        // never checked.
        int id = ViewIds.ivBoost;
        ImageView ivBoost = ViewBindings.findChildViewById(view, id);
        if (ivBoost != null) {
            id = ViewIds.ivSignal;
            ImageView ivSignal = ViewBindings.findChildViewById(view, id);
            if (ivSignal != null) {
                id = ViewIds.ivJunk;
                ImageView ivJunk = ViewBindings.findChildViewById(view, id);
                if (ivJunk != null) {
                    id = ViewIds.layoutAutoClean;
                    LinearLayout layoutAutoClean = ViewBindings.findChildViewById(view, id);
                    if (layoutAutoClean != null) {
                        id = ViewIds.layoutBattery;
                        LinearLayout layoutBattery = ViewBindings.findChildViewById(view, id);
                        if (layoutBattery != null) {
                            id = ViewIds.layoutCpu;
                            LinearLayout layoutCpu = ViewBindings.findChildViewById(view, id);
                            if (layoutCpu != null) {
                                id = ViewIds.layoutJunk;
                                LinearLayout layoutJunk = ViewBindings.findChildViewById(view, id);
                                if (layoutJunk != null) {
                                    id = ViewIds.layoutSignal;
                                    LinearLayout layoutSignal = ViewBindings.findChildViewById(view, id);
                                    if (layoutSignal != null) {
                                        id = ViewIds.night;
                                        ImageView night = ViewBindings.findChildViewById(view, id);
                                        if (night != null) {
                                            // Cast only after all nine children are found; a root
                                            // that is not a RelativeLayout throws
                                            // ClassCastException here, not the missing-view
                                            // exception.
                                            return new LayoutNotificationToolsBinding((RelativeLayout) view, ivBoost, ivSignal, ivJunk, layoutAutoClean, layoutBattery, layoutCpu, layoutJunk, layoutSignal, night);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the one successful path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutNotificationToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNotificationToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent still supplies layout params, then adds the
        // view itself when asked. parent must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(Layouts.layoutNotificationTools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
