/*
 * Connects SpeechActivity_New's fields to views in its layout and routes clicks and touches to its
 * handlers, then undoes that on unbind. The constructor looks up each view by id and fails with a
 * message naming the field or method if the view is missing or has the wrong type. unbind nulls
 * the fields and detaches the listeners, and it may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SpeechActivity_New_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private SpeechActivity_New target;

    /**
     * Views kept only so unbind can remove the listeners set on them.
     */
    private View ivCloseView;
    private View ivSpeechView;
    private View ivTipVoiceView;

    @UiThread
    public SpeechActivity_New_ViewBinding(SpeechActivity_New target) {
        // Searches from the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public SpeechActivity_New_ViewBinding(final SpeechActivity_New target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView' and method 'onClose'");
        target.closeView = Utils.castView(view, R.id.iv_close, "field 'closeView'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onClose.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speech, "field 'speechView' and method 'touchSpeechView'");
        target.speechView = Utils.castView(view, R.id.iv_speech, "field 'speechView'", ImageView.class);
        ivSpeechView = view;
        // A plain touch listener, not debounced, because touchSpeechView needs every DOWN and UP
        // event; its return value decides whether the gesture is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.touchSpeechView(p0, p1);
            }
        });

        target.listenView = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'listenView'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.listen_layout, "field 'linearLayout'", LinearLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.ll_static_tip_layout, "field 'tipLayout'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'listView'", ListView.class);
        target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_statetip, "field 'tvStateTip'", TextView.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.center_vierswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        // iv_tip_voice is bound for its click only; no field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_tip_voice, "method 'showTipDialog'");
        ivTipVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTipDialog(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpeechActivity_New target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeView = null;
        target.speechView = null;
        target.listenView = null;
        target.linearLayout = null;
        target.tipLayout = null;
        target.listView = null;
        target.tvStateTip = null;
        target.viewSwitcher = null;

        // Detaching the listeners releases the anonymous classes that hold target.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivSpeechView.setOnTouchListener(null);
        ivSpeechView = null;
        ivTipVoiceView.setOnClickListener(null);
        ivTipVoiceView = null;
    }
}
