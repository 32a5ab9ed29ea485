/*
 * Binds a view that must contain one Lottie animation child under ViewIds.junkCleanAnim. There is
 * no inflate method, so the caller passes an already inflated view to bind, and the instance keeps
 * only that view, which getRoot returns.
 */
package com.normelia.module.junkui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ease.res.ViewIds;

public final class ViewJunkCleanBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewJunkCleanBinding(@NonNull View rootView, @NonNull LottieAnimationView junkClean) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any View type as the root without a cast, so only the child lookup can fail. On
     * failure, the message carries the resource name of junkCleanAnim.
     */
    @NonNull
    public static ViewJunkCleanBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            id = ViewIds.junkCleanAnim;
            LottieAnimationView junkClean = ViewBindings.findChildViewById(rootView, id);
            if (junkClean == null) {
                break missingId;
            }

            return new ViewJunkCleanBinding(rootView, junkClean);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
