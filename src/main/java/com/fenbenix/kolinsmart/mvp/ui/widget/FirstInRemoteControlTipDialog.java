/*
 * Fills the shared dialog_learn_tip layout with a tip title and a fixed message, hides its cancel
 * view and makes confirm the only way out besides back or an outside touch. The caller only
 * constructs and shows it.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * First-use tip of a remote-control screen: how keys are sent and learned. Its one button closes
 * it.
 */
public class FirstInRemoteControlTipDialog extends Dialog {

    public FirstInRemoteControlTipDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_learn_tip, null);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText(R.string.tip);
        ((TextView) contentView.findViewById(R.id.tv_dialog_message)).setText(
                "Tap a key to send it. A key without a code can be learned: long-press it.");
        // GONE rather than INVISIBLE, so the hidden cancel view takes no space in the button row.
        contentView.findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        TextView confirm = (TextView) contentView.findViewById(R.id.tv_dialog_confirm);
        confirm.setText(R.string.sure);
        // Confirm only dismisses the dialog and reports nothing to the caller.
        confirm.setOnClickListener(v -> dismiss());
    }
}
