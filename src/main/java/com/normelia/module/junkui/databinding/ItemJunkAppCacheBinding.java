/*
 * Binds the itemJunkAppCache layout: a RelativeLayout root with an icon, a check box and two text
 * views. bind looks them up in a fixed order and creates the binding only when all four are
 * present; otherwise it throws a NullPointerException naming the first missing ID. The inflate
 * overloads inflate the layout and pass its root to bind.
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

public final class ItemJunkAppCacheBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all four
     * lookups succeed.
     */
    private ItemJunkAppCacheBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
            @NonNull CheckBox checkBox, @NonNull TextView pkgName, @NonNull TextView trashSize) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJunkAppCacheBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a failure it identifies the view that was
        // absent.
        int id;
        missingId: {
            id = ViewIds.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon != null) {
                id = ViewIds.itemCheckBox;
                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = ViewIds.pkgName;
                    TextView pkgName = ViewBindings.findChildViewById(rootView, id);
                    if (pkgName != null) {
                        // trashSize is found through the tvTitle ID, so an absent view is reported
                        // as tvTitle.
                        id = ViewIds.tvTitle;
                        TextView trashSize = ViewBindings.findChildViewById(rootView, id);
                        if (trashSize != null) {
                            // The RelativeLayout cast happens last; a root of another type passes
                            // all lookups and then throws ClassCastException.
                            return new ItemJunkAppCacheBinding((RelativeLayout) rootView, appIcon, checkBox,
                                    pkgName, trashSize);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into a
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemJunkAppCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJunkAppCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item root that bind
        // needs; attaching afterwards needs a non-null parent.
        View root = inflater.inflate(LayoutIds.itemJunkAppCache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
