/*
 * Stand-in for com.jess.arms.widget.LearnKeyDialog (the app's MVPArms build), which no registry
 * serves: the dialog shown while the IR controller waits to learn a key. Its view is built in
 * code: a spinner and a line asking to press the remote's key.
 */
package com.jess.arms.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LearnKeyDialog extends Dialog {

    public LearnKeyDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad / 2, 0, 0);
        // "Point the remote at the device and press the key to learn"
        text.setText("请将遥控器对准设备，按下需要学习的按键");
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
