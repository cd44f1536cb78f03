/*
 * Builds a two-button confirm dialog from strings and callbacks that are stored before it is
 * created. onCreate inflates the layout, initView finds the views, initData copies the stored
 * title, message and button texts into them, and initEvent wires the buttons to the stored
 * callbacks. Texts set after the first creation are not pushed to the views. Neither button
 * dismisses the dialog, so callers must do that in their callbacks.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

public class MyDialog extends Dialog {
    private String yesStr;
    private String noStr;
    private onCancelOnclickListener cancelOnclickListener;
    private onSureOnclickListener SureOnclickListener;
    private String titleStr;
    private String messageStr;
    private TextView titleTv, messageTv;

    public void setCancelOnclickListener(String str, onCancelOnclickListener onCancelOnclickListener) {
        this.noStr = str;
        this.cancelOnclickListener = onCancelOnclickListener;
    }

    /**
     * A null or empty label keeps the button's layout text. The cancel setter differs: it stores
     * whatever it is given.
     */
    public void setSureOnclickListener(String str, onSureOnclickListener onSureOnclickListener) {
        if (!TextUtils.isEmpty(str)) {
            this.yesStr = str;

        }
        this.SureOnclickListener = onSureOnclickListener;
    }

    public MyDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public MyDialog(Context context, boolean cancelable) {
        super(context, R.style.MyDialog);
        this.setCanceledOnTouchOutside(cancelable);
    }

    private Button yes;
    private Button no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bs);
        this.setCanceledOnTouchOutside(false);
        initView();
        // initView must run before initData and initEvent, because both use the views it finds.
        initData();

        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SureOnclickListener != null) {
                    SureOnclickListener.onSureClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
                }
            }
        });
    }

    /**
     * messageTv exists only after onCreate, so call this after the dialog has been created or
     * shown.
     */
    public void setMessageTextViewGravity(int gravity) {
        messageTv.setGravity(gravity);
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);

        }
        // A null message hides the message view entirely, while a null title or button label keeps
        // the layout's text.
        if (messageStr != null) {
            messageTv.setText(messageStr);

        } else {
            messageTv.setVisibility(View.GONE);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);

        }

    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
    }

    /**
     * With a String argument this overload is chosen over Dialog.setTitle(CharSequence). It only
     * stores the text for initData and does not set the window title.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public interface onSureOnclickListener {
        void onSureClick();
    }

    public interface onCancelOnclickListener {
        void onCancelClick();
    }


}
