/*
 * Binds the result header layout, either on its own through inflate with LayoutIds.view_result_top
 * or as the included header checked by ViewModuleListBinding. bind requires a RelativeLayout root
 * and finds an image, a title, a title layout and a subtitle text in that order, throwing with the
 * first missing id's resource name. The root itself is also passed as the root argument, so only
 * four lookups can fail. Only rootView is stored.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewResultTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * rootView and root receive the same object from bind.
     */
    private ViewResultTopBinding(
    @NonNull RelativeLayout rootView,
    @NonNull AppCompatImageView resultTopImg,
    @NonNull TextView resultTopTitle,
    @NonNull RelativeLayout resultTopTitleLayout,
    @NonNull RelativeLayout root,
    @NonNull TextView viewIncludeSub) {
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
    public static ViewResultTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewResultTopBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_result_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewResultTopBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            // Searches rootView's descendants. When this binding is nested, rootView is the header
            // view found by ViewModuleListBinding.
            id = ViewIds.resultTopImg;
            AppCompatImageView resultTopImg = ViewBindings.findChildViewById(rootView, id);
            if (resultTopImg == null) {
                break missingId;
            }

            id = ViewIds.resultTopTitle;
            TextView resultTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (resultTopTitle == null) {
                break missingId;
            }

            id = ViewIds.resultTopTitleLayout;
            RelativeLayout resultTopTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultTopTitleLayout == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so it cannot take the missing-id path. A
            // root that is not a RelativeLayout throws ClassCastException at this point, before
            // viewIncludeSub is checked.
            RelativeLayout root = (RelativeLayout) rootView;

            // Checked after the cast above, so when the root has the wrong type a missing
            // viewIncludeSub is never reported.
            id = ViewIds.viewIncludeSub;
            TextView viewIncludeSub = ViewBindings.findChildViewById(rootView, id);
            if (viewIncludeSub == null) {
                break missingId;
            }

            // The root is cast again for the first argument; the earlier cast already guarantees
            // this one succeeds.
            return new ViewResultTopBinding((RelativeLayout) rootView, resultTopImg, resultTopTitle,
                    resultTopTitleLayout, root, viewIncludeSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
