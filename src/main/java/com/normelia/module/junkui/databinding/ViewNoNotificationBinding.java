package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

/**
 * Binds view_no_notification. The root must be a RelativeLayout with a permissionBack ImageView
 * below it.
 */
public final class ViewNoNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ViewNoNotificationBinding(
    @NonNull RelativeLayout rootView,
    @NonNull ImageView permissionBack) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * without attaching to the parent.
     */
    @NonNull
    public static ViewNoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_no_notification, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewNoNotificationBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        // Only one child is required, so a failure always names the permissionBack id.
        missingId:
        {
            id = ViewIds.permissionBack;
            ImageView permissionBack = ViewBindings.findChildViewById(rootView, id);
            if (permissionBack == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout.
            return new ViewNoNotificationBinding((RelativeLayout) rootView, permissionBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
