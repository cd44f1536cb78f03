package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * Edit-a-name dialog. Both buttons only call their listeners; closing is up to them. The views
 * exist from the constructor on.
 */
public class KolinEditDialog extends Dialog {
    private final TextView tvTitle;
    private final EditText etValue;
    private final View tvCancel;
    private final View tvConfirm;

    public KolinEditDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_input, null);
        setContentView(contentView);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        etValue = (EditText) contentView.findViewById(R.id.et_dialog_input);
        tvCancel = contentView.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_dialog_confirm);
        tvTitle.setText(R.string.edit);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Fills the field and puts the cursor at its end.
     */
    public void setEditTextValue(String value) {
        etValue.setText(value);
        etValue.setSelection(etValue.getText().length());
    }

    /**
     * Trimmed, so a name of only spaces reads back empty.
     */
    public String getEditTextValue() {
        return etValue.getText().toString().trim();
    }

    public void setListener(View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        tvCancel.setOnClickListener(cancelListener);
        tvConfirm.setOnClickListener(confirmListener);
    }
}
