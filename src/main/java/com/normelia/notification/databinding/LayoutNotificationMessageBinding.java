/*
 * View binding for the notification message layout. inflate inflates the layout, and bind checks
 * that five required children exist, failing with the name of the first one missing. The root must
 * be a FrameLayout. The constructor keeps only that root, so callers use getRoot() and look up
 * children themselves.
 */
package com.normelia.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.notify.Layouts;
import ease.notify.ViewIds;

public final class LayoutNotificationMessageBinding implements ViewBinding {
    private final FrameLayout rootView;

    private LayoutNotificationMessageBinding(FrameLayout rootView,
                                             Button openBtn,
                                             FrameLayout rootLayout,
                                             ImageView ivAdIcon,
                                             ImageView ivIcon,
                                             TextView tvContent,
                                             TextView tvTitle) {
        // The child views passed in are not stored; they serve only to prove in bind that the
        // layout is complete.
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutNotificationMessageBinding bind(@NonNull View view) {
        // id always holds the last ID looked up, so a failed lookup leaves the missing view's ID
        // for the exception below. Example: openBtn found but ivAdIcon missing leaves id at
        // ViewIds.ivAdIcon.
        int id = ViewIds.openBtn;
        Button openBtn = ViewBindings.findChildViewById(view, id);
        if (openBtn != null) {
            // The cast runs only after openBtn is found; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout rootLayout = (FrameLayout) view;
            id = ViewIds.ivAdIcon;
            ImageView ivAdIcon = ViewBindings.findChildViewById(view, id);
            if (ivAdIcon != null) {
                id = ViewIds.ivIcon;
                ImageView ivIcon = ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    id = ViewIds.tvContent;
                    TextView tvContent = ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = ViewIds.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            return new LayoutNotificationMessageBinding(rootLayout, openBtn, rootLayout, ivAdIcon, ivIcon, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since every successful path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent still supplies layout params, then adds
        // the view itself when asked. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(Layouts.layoutNotificationMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
