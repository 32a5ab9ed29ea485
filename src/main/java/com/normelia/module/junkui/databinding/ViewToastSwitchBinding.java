/*
 * Binds a switch row layout. inflate builds it from LayoutIds.view_toast_switch, and bind finds
 * two arrow images, a RelativeLayout, a status text, a title text and a view under
 * ViewIds.toastDiv, in that order. It throws with the first missing id's name. The root must be a
 * RelativeLayout, cast only once every child is found, and it is the one view stored and exposed
 * through getRoot.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewToastSwitchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Parameter order matches the lookup order in bind; only rootView is kept.
     */
    private ViewToastSwitchBinding(
    @NonNull RelativeLayout rootView,
    @NonNull ImageView arrow2,
    @NonNull ImageView arrow3,
    @NonNull RelativeLayout floatDialogShow,
    @NonNull TextView floatStatus,
    @NonNull TextView floatTitle,
    @NonNull View toastDiv) {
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
    public static ViewToastSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewToastSwitchBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. The add below does the attaching, so bind gets
        // the inflated root itself.
        View root = inflater.inflate(LayoutIds.view_toast_switch, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewToastSwitchBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            // The two arrow lookups come first, so a layout missing both reports arrow2.
            id = ViewIds.arrow2;
            ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = ViewIds.arrow3;
            ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
            if (arrow3 == null) {
                break missingId;
            }

            id = ViewIds.floatDialogShow;
            RelativeLayout floatDialogShow = ViewBindings.findChildViewById(rootView, id);
            if (floatDialogShow == null) {
                break missingId;
            }

            id = ViewIds.floatStatus;
            TextView floatStatus = ViewBindings.findChildViewById(rootView, id);
            if (floatStatus == null) {
                break missingId;
            }

            id = ViewIds.floatTitle;
            TextView floatTitle = ViewBindings.findChildViewById(rootView, id);
            if (floatTitle == null) {
                break missingId;
            }

            id = ViewIds.toastDiv;
            // Declared as a plain View, so any widget type with this id is accepted; only its
            // absence fails.
            View toastDiv = ViewBindings.findChildViewById(rootView, id);
            if (toastDiv == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only here, after all six children are found, so a
            // wrong root type is reported last.
            return new ViewToastSwitchBinding((RelativeLayout) rootView, arrow2, arrow3,
                    floatDialogShow, floatStatus, floatTitle, toastDiv);
        }
        // The resource name of the first missing id is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
