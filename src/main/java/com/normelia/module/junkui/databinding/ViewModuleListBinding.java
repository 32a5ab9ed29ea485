/*
 * Binds a scrollable result page whose root must be a NestedScrollView holding a RecyclerView and
 * an included header. bind finds the list, then the header view, and leaves the header's own
 * checks to ViewResultTopBinding.bind, so errors can come from either class. inflate reads
 * LayoutIds.view_module_list, and only the root is kept for getRoot.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewModuleListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private ViewModuleListBinding(
    @NonNull NestedScrollView rootView,
    @NonNull RecyclerView resultList,
    @NonNull ViewResultTopBinding resultTop) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * without attaching to the parent.
     */
    @NonNull
    public static ViewModuleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewModuleListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; the explicit addView below does the attaching, so
        // the returned view is the inflated root.
        View root = inflater.inflate(LayoutIds.view_module_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewModuleListBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId:
        {
            // The list is checked first, so a layout missing both the list and the header reports
            // resultList.
            id = ViewIds.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = ViewIds.resultTop;
            // Looked up as a plain View because its type is enforced by the nested binding, which
            // casts it to RelativeLayout.
            View resultTop = ViewBindings.findChildViewById(rootView, id);
            if (resultTop == null) {
                break missingId;
            }
            // Runs after the outer lookups succeed. If a child inside the header is missing, the
            // nested bind throws its own exception naming that inner id, and this binding is never
            // built.
            ViewResultTopBinding binding_resultTop = ViewResultTopBinding.bind(resultTop);

            // The NestedScrollView cast comes last, so a wrong root type surfaces only after every
            // child check, including the header's, has passed.
            return new ViewModuleListBinding((NestedScrollView) rootView, resultList,
                    binding_resultTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
