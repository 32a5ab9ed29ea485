/*
 * Binds the itemJunkCleanHeader layout: a RelativeLayout root with a single required header text
 * view. bind checks for that one view and throws a NullPointerException with its resource name if
 * it is absent. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemJunkCleanHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so only bind creates instances, and only once tvHeader has been found.
     */
    private ItemJunkCleanHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJunkCleanHeaderBinding bind(@NonNull View rootView) {
        // With just one lookup, id never changes, so the error can only name tvHeader and no
        // labelled block is needed.
        int id = ViewIds.tvHeader;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup; a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new ItemJunkCleanHeaderBinding((RelativeLayout) rootView, tvHeader);
    }

    @NonNull
    public static ItemJunkCleanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJunkCleanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the header root for bind. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.itemJunkCleanHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
