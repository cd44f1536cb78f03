package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * Says that learning a key failed. Confirm closes the dialog and retries through the listener;
 * cancel only closes it.
 */
public class LearnFailTipDialog extends Dialog {
    private LearnFailTipDialogListener listener;

    public LearnFailTipDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_learn_tip, null);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText("Learning failed");
        ((TextView) contentView.findViewById(R.id.tv_dialog_message)).setText(
                "No key signal was received. Confirm to try again.");
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces the listener; it is read at click time, so setting it after show works.
     */
    public void setListener(LearnFailTipDialogListener listener) {
        this.listener = listener;
    }

    public interface LearnFailTipDialogListener {
        void onConfirmClick();
    }
}
