/*
 * Bottom-sheet text prompt: the caller sets hint, title, default text and a confirm listener
 * through chained setters before the dialog is shown, and afterCreate copies them into the views.
 * Confirm rejects empty input with a toast and otherwise passes the text and the clicked view to
 * the listener; the dialog stays open, so the listener decides when to dismiss.
 */
package com.fm.filemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import ease.res.CategoryStringRes;
import ease.res.Ids;
import ease.res.Layouts;

public class BottomInputDialog extends BaseBottomSheetDialog {

    private EditText inputEdit;
    private Button cancelButton;
    private Button confirmButton;
    private TextView titleView;

    private InputConfirmListener listener;
    private String hint;
    private String title;
    private String defaultText;

    public BottomInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return Layouts.dialogBottomInput;
    }

    @Override
    protected void afterCreate() {
        titleView = this.findViewById(Ids.dialogTitle);
        confirmButton = this.findViewById(Ids.dialogConfirm);
        cancelButton = this.findViewById(Ids.dialogCancel);

        inputEdit = this.findViewById(Ids.dialogInput);
        // Hint and title are read here, once, so setters called after the dialog has been created
        // do not update the views.
        inputEdit.setHint(hint);

        titleView.setText(title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEdit.getText().toString();
                // Empty text stops here with a toast and never reaches the listener;
                // whitespace-only text is not empty and passes.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(CategoryStringRes.inputEmpty);
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(text, v);
                }
            }
        });

        if (!TextUtils.isEmpty(defaultText)) {
            inputEdit.setText(defaultText);
            // Select the name up to its extension, or all of it when there is none.
            int index = defaultText.lastIndexOf(".");
            // For example, "report.pdf" gives index 6 and selects "report"; ".nomedia" gives 0, so
            // the whole text is selected.
            if (index <= 0) {
                index = defaultText.length();
            }
            inputEdit.setSelection(0, index);
        }
    }

    public BottomInputDialog setConfirmListener(InputConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomInputDialog setDefaultText(String text) {
        defaultText = text;
        return this;
    }

    public BottomInputDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives text that is never empty, together with the confirm button that was clicked.
     */
    public interface InputConfirmListener {
        void onConfirm(String text, View view);
    }

    public BottomInputDialog setHint2(String hint) {
        this.hint = hint;
        return this;
    }
}
