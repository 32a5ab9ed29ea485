package ease.alert;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import ease.archres.ArchIds;
import ease.archres.ArchLayouts;
import ease.res.ThemeStyles;

/**
 * A dialog with a title, a message and a confirm and a cancel button; the listener is told which
 * button was pressed and closes the dialog itself.
 */
public class CommonDialog extends Dialog {

    private final TextView titleText;
    private final TextView messageText;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private OnButtonClickListener listener;

    public CommonDialog(Context context) {
        super(context, ThemeStyles.dialogStyle);
        setContentView(ArchLayouts.archCommonDailog);
        titleText = findViewById(ArchIds.titleText);
        messageText = findViewById(ArchIds.alertView);
        confirmButton = findViewById(ArchIds.confirmBtn);
        cancelButton = findViewById(ArchIds.cancelBtn);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        titleText.setText(titleId);
    }

    public void setMessage(@StringRes int messageId) {
        messageText.setText(messageId);
    }

    public void setConfirmText(@StringRes int textId) {
        confirmButton.setText(textId);
    }

    public void setCancelText(@StringRes int textId) {
        cancelButton.setText(textId);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {

        void onConfirm();

        void onCancel();
    }
}
