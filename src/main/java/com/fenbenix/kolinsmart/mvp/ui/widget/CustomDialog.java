/*
 * Dialog styled with MyDialog whose layout is set at construction, so setOnClickListener can
 * attach a handler to any view id in that layout right away.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.fenbenix.kolinsmart.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int contentRes) {
        super(context, R.style.MyDialog);
        setContentView(contentRes);
    }

    public void setOnClickListener(@IdRes int btm, View.OnClickListener listener) {
        findViewById(btm).setOnClickListener(listener);
    }
}
