/*
 * Binds ScanG1DeviceActivity's animation, device icon, tip text and retry views into its fields.
 * It attaches debounced listeners that call retry for the retry text and cancel for the cancel
 * text. Views are searched from the window's decor view unless another root is given. unbind runs
 * once: it nulls the four fields, detaches both listeners and throws on a second call.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.airbnb.lottie.LottieAnimationView;

public class ScanG1DeviceActivity_ViewBinding implements Unbinder {
    private ScanG1DeviceActivity target;

    /**
     * Held only for unbind. The cancel view has no activity field, and the retry view is also
     * stored in the activity's reTry.
     */
    private View reTryView;
    private View cancelView;

    @UiThread
    public ScanG1DeviceActivity_ViewBinding(ScanG1DeviceActivity target) {
        // The decor view is the root of the whole window, so ids from the activity's content view
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanG1DeviceActivity_ViewBinding(final ScanG1DeviceActivity target, View source) {
        this.target = target;

        View view;
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'lottieView'", LottieAnimationView.class);
        target.devIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev, "field 'devIcon'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        // Looked up untyped once because the view both fills reTry and receives the retry
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'reTry' and method 'retry'");
        target.reTry = Utils.castView(view, R.id.tv_retry, "field 'reTry'", TextView.class);
        reTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry(p0);
            }
        });

        // Listener-only binding; a missing tv_cancel id throws here at bind time.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ScanG1DeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind fail on the check above.
        this.target = null;

        target.lottieView = null;
        target.devIcon = null;
        target.tvTip = null;
        target.reTry = null;

        // Each listener holds the activity, so it is removed before the view reference is dropped.
        reTryView.setOnClickListener(null);
        reTryView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
