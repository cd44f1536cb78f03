package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * Tip dialog with a title, a picture, a message and one button. The button only calls its
 * listener; closing is up to it. The views exist from the constructor on.
 */
public class KolinPictureDialogOneBtn extends Dialog {
    private final TextView tvTitle;
    private final ImageView ivPicture;
    private final TextView tvMessage;
    private final TextView tvConfirm;
    private String message;
    private onSureOnclickListener sureOnclickListener;

    public KolinPictureDialogOneBtn(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_kolin_picture_one_btn, null);
        setContentView(contentView);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        ivPicture = (ImageView) contentView.findViewById(R.id.iv_dialog_picture);
        tvMessage = (TextView) contentView.findViewById(R.id.tv_dialog_message);
        tvConfirm = (TextView) contentView.findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (sureOnclickListener != null) {
                sureOnclickListener.onSureClick();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    /**
     * The message last set, null before any.
     */
    public String getMessage() {
        return message;
    }

    public void setImageView(int resId) {
        ivPicture.setImageResource(resId);
    }

    /**
     * A null or empty label keeps the button's own text.
     */
    public void setSureOnclickListener(String str, onSureOnclickListener listener) {
        if (str != null && !str.isEmpty()) {
            tvConfirm.setText(str);
        }
        this.sureOnclickListener = listener;
    }

    public interface onSureOnclickListener {
        void onSureClick();
    }
}
