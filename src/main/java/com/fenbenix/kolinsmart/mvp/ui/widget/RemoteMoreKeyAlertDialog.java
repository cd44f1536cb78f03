/*
 * Shows a confirm dialog with three key buttons, cancel and confirm, plus a tip line. ButterKnife
 * binds the views after the layout is set, and onViewClicked maps each tapped id to one listener
 * callback. The three key callbacks receive the tapped TextView, so the caller can read or change
 * its label. The dialog never dismisses itself, so the listener decides when to close it.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;

public class RemoteMoreKeyAlertDialog extends Dialog {

    /**
     * These fields are package-private so the binding class can assign them. They are null until
     * onCreate binds them.
     */
    @BindView(R.id.dialog_test_remote_left)
    TextView dialogTestRemoteLeft;
    @BindView(R.id.dialog_test_remote_center)
    TextView dialogTestRemoteCenter;
    @BindView(R.id.dialog_test_remote_right)
    TextView dialogTestRemoteRight;
    @BindView(R.id.dialog_test_remote_cancel)
    TextView dialogTestRemoteCancel;
    @BindView(R.id.dialog_test_remote_confirm)
    TextView dialogTestRemoteConfirm;
    @BindView(R.id.tip)
    TextView tip;

    public RemoteMoreKeyAlertDialog(@NonNull Context context) {
        super(context);
    }

    public RemoteMoreKeyAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemoteMoreKeyAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.xr_dialog_confirm_more_key);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Optional; while it is null, every tap is ignored.
     */
    RemoteMoreKeyAlertDialogListener listener;

    @OnClick({R.id.dialog_test_remote_cancel, R.id.dialog_test_remote_center,
            R.id.dialog_test_remote_confirm, R.id.dialog_test_remote_left, R.id.dialog_test_remote_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_test_remote_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.dialog_test_remote_confirm:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
            case R.id.dialog_test_remote_right:
                if (listener != null) {
                    // The cast holds because the binding class checks that each bound view is a
                    // TextView.
                    listener.onRightClick((TextView) view);
                }
                break;
            case R.id.dialog_test_remote_center:
                if (listener != null) {
                    listener.onCenterClick((TextView) view);
                }
                break;
            case R.id.dialog_test_remote_left:
                if (listener != null) {
                    listener.onLeftClick((TextView) view);
                }
                break;
        }
    }


    public void setListener(RemoteMoreKeyAlertDialogListener listener) {
        this.listener = listener;
    }

    public interface RemoteMoreKeyAlertDialogListener {
        void onCancelClick();

        void onConfirmClick();

        void onLeftClick(TextView view);

        void onRightClick(TextView view);

        void onCenterClick(TextView view);
    }

    /**
     * Applies labels left, centre, right in that order, but only when exactly three names are
     * given. Null or any other length leaves the labels unchanged. Call it after the dialog is
     * created, once the fields are bound.
     */
    public void setTextName(String names[]) {
        if (names != null && names.length == 3) {
            dialogTestRemoteLeft.setText(names[0]);
            dialogTestRemoteCenter.setText(names[1]);
            dialogTestRemoteRight.setText(names[2]);
        }
    }

    public void setTip(String tipS) {
        tip.setText(getContext().getString(R.string.dialog_tip_test_remote));
    }
}
