/*
 * Binds the fragmentVirusScanPermission layout, whose root must be a LinearLayout. bind looks up
 * four required views in order: a GuideClickButton, an image, a title text and a toolbar. It
 * creates the binding only when all four exist; otherwise it throws a NullPointerException naming
 * the first missing ID. The inflate overloads inflate the layout and pass its root to bind, and
 * getRoot returns that root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroren.resources.view.GuideClickButton;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class FragmentVirusScanPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private FragmentVirusScanPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull GuideClickButton guideButton, @NonNull AppCompatImageView limitionImage,
            @NonNull TextView mainTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVirusScanPermissionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it still holds the ID that returned null.
        int id;
        missingId: {
            id = ViewIds.guideButton;
            GuideClickButton guideButton = ViewBindings.findChildViewById(rootView, id);
            if (guideButton != null) {
                // limitionImage is both the field name and the ViewIds constant used here. If it
                // is absent, the message names that resource.
                id = ViewIds.limitionImage;
                AppCompatImageView limitionImage = ViewBindings.findChildViewById(rootView, id);
                if (limitionImage != null) {
                    id = ViewIds.mainTitle;
                    TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
                    if (mainTitle != null) {
                        id = ViewIds.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The LinearLayout cast runs only after all four lookups succeed, so a
                            // root of another type fails here with ClassCastException.
                            return new FragmentVirusScanPermissionBinding((LinearLayout) rootView,
                                    guideButton, limitionImage, mainTitle, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labelled block after a failed null check;
        // getResourceName gives the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentVirusScanPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirusScanPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind rather than the
        // parent.
        View root = inflater.inflate(LayoutIds.fragmentVirusScanPermission, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
