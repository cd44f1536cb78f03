/*
 * Binds NetworkConfigGuideHostActivity's title text field and routes debounced clicks on three
 * views (back area, iv_line_connect, iv_wifi_connect) to its single onViewClicked, which switches
 * on the view id. Views are searched from the window's decor view unless another root is passed
 * in. unbind runs once: it nulls the field, removes all three listeners and throws if called
 * again.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class NetworkConfigGuideHostActivity_ViewBinding implements Unbinder {
    private NetworkConfigGuideHostActivity target;

    /**
     * These views are held only so unbind can clear their listeners; the activity has no fields
     * for them.
     */
    private View titleLeftLlView;
    private View ivLineConnectView;
    private View ivWifiConnectView;

    @UiThread
    public NetworkConfigGuideHostActivity_ViewBinding(NetworkConfigGuideHostActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetworkConfigGuideHostActivity_ViewBinding(final NetworkConfigGuideHostActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the id is missing or the view is not a TextView.
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        titleLeftLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_line_connect, "method 'onViewClicked'");
        ivLineConnectView = view;
        // Debounced: after one click, further clicks are dropped until a main-thread re-enable
        // runs, which keeps a double tap from opening ConnectTipsActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_wifi_connect, "method 'onViewClicked'");
        ivWifiConnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkConfigGuideHostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes a repeated unbind fail on the check above.
        this.target = null;

        target.titleMiddleTv = null;

        // Each listener captures the activity, so removing it lets the activity be collected even
        // if a view outlives it.
        titleLeftLlView.setOnClickListener(null);
        titleLeftLlView = null;
        ivLineConnectView.setOnClickListener(null);
        ivLineConnectView = null;
        ivWifiConnectView.setOnClickListener(null);
        ivWifiConnectView = null;
    }
}
