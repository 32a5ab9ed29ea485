/*
 * Shows a dialog with an icon, title, message and a confirm button with settable text, set up with
 * chained setters before the first show. onCreate copies the stored values into the views and
 * wires cancel to negativeAction and confirm to positiveAction, each followed by dismiss.
 */
package ease.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.functions.Function0;
import ease.res.LayoutIds;
import ease.res.ThemeStyles;
import ease.res.ViewIds;
import kotlin.Unit;

/**
 * 图片弹窗
 */
public final class ImageDialog extends Dialog {
    private final Context context;
    private Function0<Unit> positiveAction;
    private Function0<Unit> negativeAction;
    private String title;
    private String message;
    private String confirmText;
    /**
     * Zero until withIcon is called, and setImageResource(0) in onCreate then leaves the ImageView
     * without an image.
     */
    private int iconRes;

    public ImageDialog(Context context) {
        super(context, ThemeStyles.dialogStyle);
        this.context = context;
        this.positiveAction = NoopActionThree.INSTANCE;
        // No setter for negativeAction exists here, so the cancel button only dismisses.
        this.negativeAction = NoopActionFour.INSTANCE;
        this.title = "";
        this.message = "";
        // Empty by default, so the confirm button has no label unless withConfirmText is called.
        this.confirmText = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogImage);
        ImmersionBar iBar = ImmersionBar.with((Activity) context, this);
        iBar.init();
        // The values below are read once on first creation; setters called after that do not
        // change the views already shown.
        final ImageDialog dialog = this;
        findViewById(ViewIds.btnCancel).setOnClickListener(view -> onNegativeClick(dialog, view));
        ((Button) findViewById(ViewIds.btnConfirm)).setOnClickListener(view -> onPositiveClick(dialog, view));
        ((Button) findViewById(ViewIds.btnConfirm)).setText(confirmText);
        ((TextView) findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) findViewById(ViewIds.tvContent)).setText(message);
        ((ImageView) findViewById(ViewIds.ivIcon)).setImageResource(iconRes);
    }

    public final ImageDialog withMessage(String text) {
        this.message = text;
        return this;
    }

    public final ImageDialog withIcon(int iconResId) {
        this.iconRes = iconResId;
        return this;
    }

    public final ImageDialog withPositiveAction(Function0<Unit> listener) {
        this.positiveAction = listener;
        return this;
    }

    public final ImageDialog withConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public final ImageDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The positive action runs before dismiss, and both buttons always close the dialog.
     */
    private static void onPositiveClick(ImageDialog dialog, View view) {
        Function0<Unit> listener = dialog.positiveAction;
        if (listener != null) {
            listener.invoke();
        }
        dialog.dismiss();
    }

    private static void onNegativeClick(ImageDialog dialog, View view) {
        dialog.negativeAction.invoke();
        dialog.dismiss();
    }
}
