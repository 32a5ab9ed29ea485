/*
 * Binds a cleaning row layout with a LinearLayout root. inflate builds it from
 * LayoutIds.view_wx_cleaning, and bind finds an icon, a count text, a RelativeLayout, a dot image
 * and a status text in that order, throwing with the first missing id's name. Only the root is
 * kept, for getRoot.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewWxCleaningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order mirrors bind's lookup order; only rootView is stored.
     */
    private ViewWxCleaningBinding(
    @NonNull LinearLayout rootView,
    @NonNull AppCompatImageView icon,
    @NonNull TextView num,
    @NonNull RelativeLayout wxLayout,
    @NonNull ImageView wxReddot,
    @NonNull TextView wxStatus) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * without attaching to the parent.
     */
    @NonNull
    public static ViewWxCleaningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewWxCleaningBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Attaching happens explicitly below, so the
        // returned root is what gets bound.
        View root = inflater.inflate(LayoutIds.view_wx_cleaning, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewWxCleaningBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            id = ViewIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The local num is read from ViewIds.numText, the same id ViewJunkCleaningBinding uses
            // for its junkFolder text, so both layouts must define that id.
            id = ViewIds.numText;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = ViewIds.wxLayout;
            RelativeLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
            if (wxLayout == null) {
                break missingId;
            }

            id = ViewIds.wxReddot;
            ImageView wxReddot = ViewBindings.findChildViewById(rootView, id);
            if (wxReddot == null) {
                break missingId;
            }

            // wxStatus comes from ViewIds.statusText, which is shared with
            // ViewJunkCleaningBinding, so a failure message names statusText.
            id = ViewIds.statusText;
            TextView wxStatus = ViewBindings.findChildViewById(rootView, id);
            if (wxStatus == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five lookups pass, so a root of another
            // type fails here with ClassCastException.
            return new ViewWxCleaningBinding((LinearLayout) rootView, icon, num, wxLayout, wxReddot,
                    wxStatus);
        }
        // Converts the id left by the failed step into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
