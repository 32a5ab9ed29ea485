/*
 * Base for bottom-sheet dialogs: subclasses supply a layout id and bind their views in
 * afterCreate, which onCreate calls only after the content view is set, the window is widened and
 * the sheet container's background is cleared.
 */
package com.fm.filemanager.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ease.res.Ids;
import ease.res.Styles;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    /**
     * Kept so subclasses can resolve string resources from their setters, even before onCreate has
     * run.
     */
    protected final Context context;

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, Styles.bottomSheetDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the window across the full screen width; the height is left as the theme
            // sets it.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        FrameLayout parent =
                getDelegate().findViewById(Ids.designBottomSheet);
        if (parent != null) {
            // The container is looked up through the AppCompat delegate and made transparent; if
            // it is not found the step is skipped without error.
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        afterCreate();
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    // Layout resource used as the dialog content.
    protected abstract int getLayoutId();

    // Called once the content view is set; subclasses bind their views here.
    protected void afterCreate() {
    }
}
