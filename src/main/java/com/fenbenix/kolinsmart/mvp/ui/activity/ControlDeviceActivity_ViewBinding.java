/*
 * Connects ControlDeviceActivity's title text view and device grid, and its back-area click, to
 * views found under a source view. The one-argument constructor uses the window's decor view as
 * the source. Both fields are required, so a missing id makes Utils throw. The back area's
 * DebouncingOnClickListener forwards to onViewClicked, and the view is kept in view7f09035e so
 * that unbind can detach the listener.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ControlDeviceActivity_ViewBinding implements Unbinder {
    private ControlDeviceActivity target;

    private View view7f09035e;

    @UiThread
    public ControlDeviceActivity_ViewBinding(ControlDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlDeviceActivity_ViewBinding(final ControlDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        target.rvItemControlDevice = Utils.findRequiredViewAsType(source, R.id.rv_item_control_device, "field 'rvItemControlDevice'", RecyclerView.class);
        // Only the back area has a click binding; the grid's item clicks go through the adapter
        // instead.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view7f09035e = view;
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
        ControlDeviceActivity target = this.target;
        // Fails fast if called again, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMiddleTv = null;
        target.rvItemControlDevice = null;

        view7f09035e.setOnClickListener(null);
        view7f09035e = null;
    }
}
