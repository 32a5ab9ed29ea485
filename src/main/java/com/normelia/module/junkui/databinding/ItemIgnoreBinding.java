/*
 * Binds the itemIgnore layout: a RelativeLayout root containing a check box, an icon, an inner
 * RelativeLayout and two text views. bind looks them up in that order and creates the binding only
 * if all five exist; otherwise it throws a NullPointerException naming the first missing ID. The
 * inflate overloads inflate the layout and pass its root to bind, and getRoot returns that root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemIgnoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private ItemIgnoreBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView imgIcon, @NonNull RelativeLayout layoutItem, @NonNull TextView tvApp,
            @NonNull TextView tvSize) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIgnoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check box uses the ignoreCheckBox ID, distinct from the itemCheckBox ID in the
            // other item bindings.
            id = ViewIds.ignoreCheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = ViewIds.imgIcon;
                ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
                if (imgIcon != null) {
                    // layoutItem is a RelativeLayout found among the root's children. It is looked
                    // up by ID, unlike the root itself, which is only cast.
                    id = ViewIds.layoutItem;
                    RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
                    if (layoutItem != null) {
                        id = ViewIds.tvApp;
                        TextView tvApp = ViewBindings.findChildViewById(rootView, id);
                        if (tvApp != null) {
                            id = ViewIds.tvSize;
                            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                            if (tvSize != null) {
                                // The root is cast to RelativeLayout only here, after all lookups,
                                // so a root of the wrong type fails with ClassCastException at
                                // this point.
                                return new ItemIgnoreBinding((RelativeLayout) rootView, checkBox, imgIcon,
                                        layoutItem, tvApp, tvSize);
                            }
                        }
                    }
                }
            }
        }
        // If, for example, tvApp is absent, id equals ViewIds.tvApp here, and the message carries
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIgnoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root rather than the parent; a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemIgnore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
