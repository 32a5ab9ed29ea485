/*
 * Binds the views of the fragmentApkList layout, whose root must be a RelativeLayout. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up twelve required child
 * views by ID in a fixed order and creates the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing ID. getRoot then returns the same root
 * that bind received.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normelia.module.apkmanager.KnifeLightButton;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class FragmentApkListBinding implements ViewBinding {
    /**
     * The binding keeps only this view: the object passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * returned a non-null view.
     */
    private FragmentApkListBinding(@NonNull RelativeLayout rootView, @NonNull KnifeLightButton btnDelete, @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout flSelect, @NonNull LinearLayout layoutInstall, @NonNull ProgressBar progressWait, @NonNull RelativeLayout rlFullBg, @NonNull RelativeLayout rlHolder, @NonNull RecyclerView rvApk, @NonNull TextView tvAll, @NonNull TextView tvSelect, @NonNull TextView tvTitle, @NonNull TextView tvWaiting) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApkListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a failed null check it still
        // names the view that was missing.
        int id;
        // Nothing breaks out of this label. Full success returns from inside the block; any failed
        // null check falls out of it to the throw below.
        missingId: {
            id = ViewIds.btnDelete;
            KnifeLightButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete != null) {
                // The constant used here is apkCheckBox, not checkBox. If that view is absent, id
                // equals ViewIds.apkCheckBox when the block is left, so the exception message
                // names apkCheckBox.
                id = ViewIds.apkCheckBox;
                AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = ViewIds.flSelect;
                    FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
                    if (flSelect != null) {
                        id = ViewIds.layoutInstall;
                        LinearLayout layoutInstall = ViewBindings.findChildViewById(rootView, id);
                        if (layoutInstall != null) {
                            id = ViewIds.progressWait;
                            ProgressBar progressWait = ViewBindings.findChildViewById(rootView, id);
                            if (progressWait != null) {
                                id = ViewIds.rlFullBg;
                                RelativeLayout rlFullBg = ViewBindings.findChildViewById(rootView, id);
                                if (rlFullBg != null) {
                                    id = ViewIds.rlHolder;
                                    RelativeLayout rlHolder = ViewBindings.findChildViewById(rootView, id);
                                    if (rlHolder != null) {
                                        id = ViewIds.rvApk;
                                        RecyclerView rvApk = ViewBindings.findChildViewById(rootView, id);
                                        if (rvApk != null) {
                                            id = ViewIds.tvAll;
                                            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAll != null) {
                                                id = ViewIds.tvSelect;
                                                TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSelect != null) {
                                                    id = ViewIds.tvTitle;
                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        id = ViewIds.tvWaiting;
                                                        TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvWaiting != null) {
                                                            // The root is cast only here, after all twelve
                                                            // lookups. A root that is not a RelativeLayout
                                                            // therefore gets past the lookups and fails with
                                                            // ClassCastException at this point.
                                                            return new FragmentApkListBinding((RelativeLayout) rootView, btnDelete, checkBox, flSelect, layoutInstall, progressWait, rlFullBg, rlHolder, rvApk, tvAll, tvSelect, tvTitle, tvWaiting);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, which makes
        // the error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentApkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent. Because parent is still passed in, the inflater can build the root's layout
        // params from it.
        View root = inflater.inflate(LayoutIds.fragmentApkList, parent, false);
        // A true attachToParent needs a non-null parent; with the no-parent overload this branch
        // is never taken.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always works on the freshly inflated root, whether or not it was attached.
        return bind(root);
    }
}
