package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ease.res.LayoutIds;
import ease.res.ViewIds;

/**
 * Binds view_junk_scan. The root must be a RelativeLayout, and scanAnim must be a
 * LottieAnimationView found below it.
 */
public final class ViewJunkScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ViewJunkScanBinding(
    @NonNull RelativeLayout rootView,
    @NonNull LottieAnimationView scanAnim) {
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
    public static ViewJunkScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewJunkScanBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, it is attached
        // by addView and must be non-null.
        View root = inflater.inflate(LayoutIds.view_junk_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewJunkScanBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        // With a single lookup, a failure always reports the scanAnim id.
        missingId:
        {
            id = ViewIds.scanAnim;
            LottieAnimationView scanAnim = ViewBindings.findChildViewById(rootView, id);
            if (scanAnim == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout.
            return new ViewJunkScanBinding((RelativeLayout) rootView, scanAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
