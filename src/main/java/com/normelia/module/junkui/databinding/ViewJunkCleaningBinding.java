/*
 * Binds a cleaning-progress layout whose root must be a LinearLayout. inflate builds it from
 * LayoutIds.view_junk_cleaning, and bind checks three children in order, a RelativeLayout and two
 * TextViews, throwing with the first missing id's name. Only the root is kept and returned by
 * getRoot.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewJunkCleaningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewJunkCleaningBinding(
    @NonNull LinearLayout rootView,
    @NonNull RelativeLayout junkClean,
    @NonNull TextView junkFolder,
    @NonNull TextView junkPath) {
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
    public static ViewJunkCleaningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewJunkCleaningBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done explicitly below, so bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutIds.view_junk_cleaning, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewJunkCleaningBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            id = ViewIds.junkCleanLayout;
            RelativeLayout junkClean = ViewBindings.findChildViewById(rootView, id);
            if (junkClean == null) {
                break missingId;
            }

            id = ViewIds.numText;
            // The local is named junkFolder but is looked up by ViewIds.numText, so a missing-view
            // error names numText, not junkFolder.
            TextView junkFolder = ViewBindings.findChildViewById(rootView, id);
            if (junkFolder == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            // Likewise junkPath comes from ViewIds.statusText. Both of these ids are also looked
            // up by ViewWxCleaningBinding.
            TextView junkPath = ViewBindings.findChildViewById(rootView, id);
            if (junkPath == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups pass. A root of another type
            // therefore fails here with ClassCastException rather than with the missing-id
            // message.
            return new ViewJunkCleaningBinding((LinearLayout) rootView, junkClean, junkFolder,
                    junkPath);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
