/*
 * Binds the scanning screen layout. inflate builds the view tree from LayoutIds.view_img_scaning,
 * can add it to a parent, and then passes it to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one that is absent. The root must be a RelativeLayout, and
 * its cast is checked only after every lookup succeeds. Of all the views bind finds, the instance
 * keeps just the root, which getRoot returns for the caller to place on screen.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normelia.module.view.OvalImageView;

import ease.res.LayoutIds;
import ease.res.ViewIds;

/**
 * Instances come only from bind because the constructor is private, and both inflate methods reach
 * it through bind.
 */
public final class ViewImgScaningBinding implements ViewBinding {
    /**
     * Set once in the constructor. It is never null on a built instance, since bind either returns
     * a binding or throws.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Receives the root and each child bind found, in the order bind looked them up; only rootView
     * is stored.
     */
    private ViewImgScaningBinding(
    @NonNull RelativeLayout rootView,
    @NonNull FrameLayout appearAnim,
    @NonNull OvalImageView appearIcon,
    @NonNull FrameLayout progressLayout,
    @NonNull OvalImageView progressIcon,
    @NonNull AppCompatTextView scanTip,
    @NonNull AppCompatTextView stateNum,
    @NonNull ProgressBar stateProgress,
    @NonNull LinearLayout stateTextLayout,
    @NonNull AppCompatTextView stateText,
    @NonNull FrameLayout weChatProgressLayout,
    @NonNull OvalImageView weChatProgressIcon,
    @NonNull AppCompatTextView weChatTip,
    @NonNull FrameLayout weChatState,
    @NonNull OvalImageView weChatStateIcon,
    @NonNull AppCompatImageView zm1,
    @NonNull AppCompatImageView zm2,
    @NonNull AppCompatImageView zm3) {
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
    public static ViewImgScaningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root gets no layout params from a parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main layout by the given {@link LayoutInflater},
     * attaching to the parent
     * if {@code attachToParent} is set to {@code true}.
     */
    @NonNull
    public static ViewImgScaningBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false here even when the caller asks to attach. The parent
        // still supplies the root's layout params, and the call returns the inflated root rather
        // than the parent, which is the view bind needs.
        View root = inflater.inflate(LayoutIds.view_img_scaning, parent, false);
        // When this is true, parent must not be null, or addView throws NullPointerException; the
        // root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding happens after the add, so if a child is missing the exception is thrown with the
        // root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ViewImgScaningBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        // Labelled block: each step writes its id before searching. On a break, id names exactly
        // the child that was not found, and control falls to the error code after the block
        // instead of reaching the return.
        missingId:
        {
            id = ViewIds.appearAnim;
            // findChildViewById returns null when no descendant of rootView has this id. The
            // result is cast to the declared local type through generic inference, so a view with
            // the right id but another class throws ClassCastException rather than breaking out.
            FrameLayout appearAnim = ViewBindings.findChildViewById(rootView, id);
            if (appearAnim == null) {
                break missingId;
            }

            id = ViewIds.appearIcon;
            OvalImageView appearIcon = ViewBindings.findChildViewById(rootView, id);
            if (appearIcon == null) {
                break missingId;
            }

            id = ViewIds.progressLayout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = ViewIds.progressIcon;
            OvalImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = ViewIds.scanTip;
            AppCompatTextView scanTip = ViewBindings.findChildViewById(rootView, id);
            if (scanTip == null) {
                break missingId;
            }

            id = ViewIds.stateNum;
            AppCompatTextView stateNum = ViewBindings.findChildViewById(rootView, id);
            if (stateNum == null) {
                break missingId;
            }

            id = ViewIds.stateProgress;
            ProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
            if (stateProgress == null) {
                break missingId;
            }

            id = ViewIds.stateTextLayout;
            LinearLayout stateTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateTextLayout == null) {
                break missingId;
            }

            id = ViewIds.stateText;
            AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.weChatProgressLayout;
            FrameLayout weChatProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (weChatProgressLayout == null) {
                break missingId;
            }

            id = ViewIds.weChatProgressIcon;
            OvalImageView weChatProgressIcon = ViewBindings.findChildViewById(rootView, id);
            if (weChatProgressIcon == null) {
                break missingId;
            }

            id = ViewIds.weChatTip;
            AppCompatTextView weChatTip = ViewBindings.findChildViewById(rootView, id);
            if (weChatTip == null) {
                break missingId;
            }

            id = ViewIds.weChatState;
            FrameLayout weChatState = ViewBindings.findChildViewById(rootView, id);
            if (weChatState == null) {
                break missingId;
            }

            id = ViewIds.weChatStateIcon;
            OvalImageView weChatStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (weChatStateIcon == null) {
                break missingId;
            }

            // The last three lookups follow the same pattern, and zm1, zm2 and zm3 must all be
            // AppCompatImageView instances.
            id = ViewIds.zm1;
            AppCompatImageView zm1 = ViewBindings.findChildViewById(rootView, id);
            if (zm1 == null) {
                break missingId;
            }

            id = ViewIds.zm2;
            AppCompatImageView zm2 = ViewBindings.findChildViewById(rootView, id);
            if (zm2 == null) {
                break missingId;
            }

            id = ViewIds.zm3;
            AppCompatImageView zm3 = ViewBindings.findChildViewById(rootView, id);
            if (zm3 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The RelativeLayout cast is the first point
            // where the root's own type is checked, so a wrong root type fails here with
            // ClassCastException.
            return new ViewImgScaningBinding((RelativeLayout) rootView, appearAnim, appearIcon,
                    progressLayout, progressIcon, scanTip, stateNum, stateProgress, stateTextLayout,
                    stateText, weChatProgressLayout, weChatProgressIcon, weChatTip, weChatState,
                    weChatStateIcon, zm1, zm2, zm3);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for a
        // readable message. For example, a missing scanTip reports the name registered for
        // ViewIds.scanTip.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, and no binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
