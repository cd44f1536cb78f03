package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * One-field input dialog. Confirm hands the trimmed text to the listener and leaves closing to it;
 * cancel closes the dialog. The views exist from the constructor on, so the setters work before or
 * after show.
 */
public class InputDialog extends Dialog {
    private final TextView tvTitle;
    private final EditText etInput;
    private OnDialogBtnClickListener listener;

    public InputDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_input, null);
        setContentView(contentView);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        etInput = (EditText) contentView.findViewById(R.id.et_dialog_input);
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmClick(etInput.getText().toString().trim());
            }
        });
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    /**
     * Fills the field and puts the cursor at its end.
     */
    public void setEditContent(String content) {
        etInput.setText(content);
        etInput.setSelection(etInput.getText().length());
    }

    public void setOnDialogBtnClickListener(OnDialogBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogBtnClickListener {
        void onConfirmClick(String content);
    }
}
