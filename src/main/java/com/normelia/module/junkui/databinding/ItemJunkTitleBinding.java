/*
 * Binds the itemJunkTitle layout: a RelativeLayout root with a check box, an icon and two text
 * views. bind looks them up in order and creates the binding only when all four exist; otherwise
 * it throws a NullPointerException naming the first missing ID. The inflate overloads inflate the
 * layout and pass its root to bind, and getRoot returns that root.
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

public final class ItemJunkTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ItemJunkTitleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJunkTitleBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so once the labelled block is left it names the missing
        // view.
        int id;
        missingId: {
            id = ViewIds.itemCheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = ViewIds.ivIcon;
                ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    // tvName is found through the tvTitle ID, so an absent name view is reported
                    // as tvTitle.
                    id = ViewIds.tvTitle;
                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        id = ViewIds.tvSize;
                        TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                        if (tvSize != null) {
                            // The RelativeLayout cast happens only after the four lookups; a root
                            // of another type fails here with ClassCastException.
                            return new ItemJunkTitleBinding((RelativeLayout) rootView, checkBox, ivIcon,
                                    tvName, tvSize);
                        }
                    }
                }
            }
        }
        // For example, if ivIcon is missing, id is ViewIds.ivIcon and the message carries that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemJunkTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJunkTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root that bind expects;
        // attaching by hand with attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemJunkTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
