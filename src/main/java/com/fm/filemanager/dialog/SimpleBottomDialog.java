/*
 * Bottom-sheet message dialog with title, subtitle, content and two buttons. Setters only store
 * values, and afterCreate copies them into the views when the dialog is created, so they must be
 * called before showing; setContent alone also updates the view once it exists. The negative
 * button dismisses unless a negative listener replaces that behavior, and the positive button runs
 * only the caller's listener.
 */
package com.fm.filemanager.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.res.Ids;
import ease.res.Layouts;

public class SimpleBottomDialog extends BaseBottomSheetDialog {

    private TextView contentView;

    public SimpleBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return Layouts.dialogSimpleBottom;
    }

    private CharSequence title;
    private String subtitle;
    private String content;
    private boolean hidePositive;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private Button negativeButton;
    private Button positiveButton;
    private TextView titleView;
    private TextView subtitleView;

    @Override
    protected void afterCreate() {
        titleView = this.findViewById(Ids.dialogTitle);
        subtitleView = this.findViewById(Ids.dialogSubtitle);
        positiveButton = this.findViewById(Ids.dialogConfirm);
        negativeButton = this.findViewById(Ids.dialogCancel);
        contentView = this.findViewById(Ids.dialogContent);

        titleView.setText(title);
        subtitleView.setText(subtitle);
        contentView.setText(content);

        negativeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        // A custom negative listener replaces the dismiss listener set just above, so it must call
        // dismiss itself if the dialog should close.
        if (negativeListener != null) {
            negativeButton.setOnClickListener(negativeListener);
        }

        // The positive button does not dismiss on its own; with no listener set, clicking it does
        // nothing.
        positiveButton.setOnClickListener(positiveListener);

        if (hidePositive) {
            positiveButton.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * Resolves the string through the context stored at construction, so it works before the
     * dialog is created.
     */
    public void setSubtitleResId(int resId) {
        setSubtitle(context.getString(resId));
    }

    public void setSubtitle(String title) {
        this.subtitle = title;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setPositiveHidden(boolean hidePositive) {
        this.hidePositive = hidePositive;
    }

    /**
     * Both title overloads are overridden without calling super, so the title goes only to the
     * layout's own title view, not to the window title.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(context.getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
