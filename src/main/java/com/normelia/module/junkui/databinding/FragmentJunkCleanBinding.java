/*
 * Binds the fragmentJunkClean layout: a RelativeLayout root holding a toolbar and four included
 * sub-layouts. bind checks the views in order. Each included view is wrapped in its own binding
 * class as soon as it is found, before the next ID is tried. If any lookup returns null, a
 * NullPointerException names that ID. The inflate overloads inflate the layout and route its root
 * through bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class FragmentJunkCleanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind once every required view and nested binding has
     * been obtained.
     */
    private FragmentJunkCleanBinding(@NonNull RelativeLayout rootView,
            @NonNull JunkMainLayoutBinding junkLayout, @NonNull RelativeLayout layoutJunkRoot,
            @NonNull Toolbar toolbar, @NonNull ViewJunkCleaningBinding viewJunkCleaning,
            @NonNull JunkScanLayoutBinding viewJunkScan,
            @NonNull ViewCleaningMiddleBinding viewMiddleLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJunkCleanBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that the error after the labelled block names the
        // view that was absent.
        int id;
        missingId: {
            id = ViewIds.junkLayout;
            View junkLayout = ViewBindings.findChildViewById(rootView, id);
            if (junkLayout != null) {
                // The nested bind runs right after its view is found. Any error it raises
                // therefore comes before toolbar, viewJunkCleaning and the later views are
                // checked.
                JunkMainLayoutBinding binding_junkLayout = JunkMainLayoutBinding.bind(junkLayout);
                // layoutJunkRoot is the root itself, taken with no lookup, so it can never be the
                // missing ID. The cast happens here, so a non-RelativeLayout root fails before the
                // toolbar lookup.
                RelativeLayout layoutJunkRoot = (RelativeLayout) rootView;
                id = ViewIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.viewJunkCleaning;
                    View viewJunkCleaning = ViewBindings.findChildViewById(rootView, id);
                    if (viewJunkCleaning != null) {
                        ViewJunkCleaningBinding binding_viewJunkCleaning = ViewJunkCleaningBinding.bind(viewJunkCleaning);
                        id = ViewIds.viewJunkScan;
                        View viewJunkScan = ViewBindings.findChildViewById(rootView, id);
                        if (viewJunkScan != null) {
                            JunkScanLayoutBinding binding_viewJunkScan = JunkScanLayoutBinding.bind(viewJunkScan);
                            id = ViewIds.viewMiddleLayout;
                            View viewMiddleLayout = ViewBindings.findChildViewById(rootView, id);
                            if (viewMiddleLayout != null) {
                                ViewCleaningMiddleBinding binding_viewMiddleLayout = ViewCleaningMiddleBinding.bind(viewMiddleLayout);
                                // Reached only when all four included views and the toolbar were
                                // found.
                                return new FragmentJunkCleanBinding((RelativeLayout) rootView, binding_junkLayout,
                                        layoutJunkRoot, toolbar, binding_viewJunkCleaning, binding_viewJunkScan, binding_viewMiddleLayout);
                            }
                        }
                    }
                }
            }
        }
        // Here id still holds whichever of junkLayout, toolbar, viewJunkCleaning, viewJunkScan or
        // viewMiddleLayout was looked up last and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, goes to bind. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.fragmentJunkClean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
