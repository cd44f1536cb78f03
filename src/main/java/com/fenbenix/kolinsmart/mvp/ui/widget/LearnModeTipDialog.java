package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * Asks the user to get the original remote ready before a key is learned. Confirm closes the
 * dialog and starts learning through the listener; cancel only closes it.
 */
public class LearnModeTipDialog extends Dialog {
    private LearnModeTipDialogListener listener;

    public LearnModeTipDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_learn_tip, null);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText("Learn a key");
        ((TextView) contentView.findViewById(R.id.tv_dialog_message)).setText(
                "Point the original remote at the device. After confirming, press the key to learn on it.");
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
     * Replaces the listener; it is read at click time.
     */
    public void setListener(LearnModeTipDialogListener listener) {
        this.listener = listener;
    }

    public interface LearnModeTipDialogListener {
        void onConfirmClick();
    }
}
