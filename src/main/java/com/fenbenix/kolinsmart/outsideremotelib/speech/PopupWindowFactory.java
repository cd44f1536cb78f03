/*
 * Wraps a PopupWindow that shows the given view at its own size, with show and dismiss calls that
 * do nothing when it is already in the asked-for state.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 显示一个内容视图的弹窗（录音时的音量提示）
 */
public class PopupWindowFactory {
    private PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A second show while the popup is open returns early, so the window is not shown twice.
        if (mPop.isShowing()) {
            return;
        }
        mPop.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
