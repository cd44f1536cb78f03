/*
 * Compound view, inflated from item_dev, that pairs a toggle button with a label and shows a
 * device as normal, checked or offline. setState maps those codes onto enabled flags and a checked
 * state without firing the checked listener. setChecked with solitude true lets the change reach
 * the listener instead. performClick ignores clicks that come within interval milliseconds of the
 * last accepted one.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenbenix.kolinsmart.R;

public class DevItem extends LinearLayout{

    public static final int DEFAULT = 0;
    public static final int CHECKED = 1;
    /**
     * Offline is the only state that disables both the toggle and the label; any code other than
     * CHECKED or OFFLINE is handled like DEFAULT.
     */
    public static final int OFFLINE = 255;

    Context ctx;

    ToggleButton tb;

    TextView tv;

    /**
     * Stored so setChecked can put it back on the toggle after a silent change.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    private static final String TAG = "DevItem";

    public DevItem(Context context) {
        super(context);
        init(context);
    }


    public DevItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Index 0 of the DevItem styleable supplies the toggle background and index 1 the label
        // text; an attribute that is not set yields null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DevItem);
        Drawable drawable = array.getDrawable(0);
        tb.setBackground(drawable);
        CharSequence text = array.getText(1);
        tv.setText(text);
        array.recycle();
    }

    public DevItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DevItem);
        Drawable drawable = array.getDrawable(0);
        tb.setBackground(drawable);
        CharSequence text = array.getText(1);
        tv.setText(text);
        array.recycle();
    }

    private void init(Context context) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_dev, this);
        tb = layout.findViewById(R.id.tb);
        tv = layout.findViewById(R.id.tv);
        // Because lastTime starts at creation time, a click within the first 800 ms after
        // construction is ignored as well.
        lastTime = System.currentTimeMillis();
        interval = 800;
    }

    public void setToggleButtonBackground(@DrawableRes int resId) {
        tb.setBackgroundResource(resId);
    }

    public void setText(String text) {
        tv.setText(text);
    }

    public void setText(@StringRes int textId) {
        tv.setText(textId);
    }

    public void setState(int state) {
        switch (state) {
            case OFFLINE:
                tb.setEnabled(false);
                setChecked(false, false);
                tv.setEnabled(false);
                break;
            case CHECKED:
                tb.setEnabled(true);
                setChecked(true, false);
                tv.setEnabled(true);
                break;
            default:
                tb.setEnabled(true);
                setChecked(false, false);
                tv.setEnabled(true);
                break;
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * With solitude false, the listener is removed around setChecked so no callback fires, and
     * then the stored listener is put back.
     */
    public void setChecked(boolean isChecked, boolean solitude) {
        if (solitude) {
            tb.setChecked(isChecked);
        } else {
            // change the state without notifying the listener
            tb.setOnCheckedChangeListener(null);
            tb.setChecked(isChecked);
            tb.setOnCheckedChangeListener(listener);
        }
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        // A null argument removes the callback from the toggle but keeps the stored listener, so
        // the next silent setChecked reinstalls it.
        if (null != listener) {
            this.listener = listener;
        }
        tb.setOnCheckedChangeListener(listener);
    }


    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        // Long clicks go to both child views instead of to this layout itself.
        tb.setOnLongClickListener(l);
        tv.setOnLongClickListener(l);
    }

    private long lastTime;
    private long interval;

    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "performClick " + currentTime);
        // With interval 800 and lastTime 1000, a click at 1500 returns false, while one at 1900
        // passes and moves lastTime to 1900; a gap of exactly 800 is also rejected.
        if (currentTime - lastTime > interval) {
            lastTime = currentTime;
            return super.performClick();
        }
        return false;
    }
}
