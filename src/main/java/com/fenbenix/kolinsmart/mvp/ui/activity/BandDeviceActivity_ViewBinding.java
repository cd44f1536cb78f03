/*
 * Connects BandDeviceActivity's title text view, device list and click handler to views found
 * under a source view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the source. Both views are required: if an id is missing, Utils throws and the
 * error names the quoted field. The list view and the back area each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those two views are kept in
 * view7f0902d5 and view7f09035e so that unbind can detach their listeners.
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

public class BandDeviceActivity_ViewBinding implements Unbinder {
    private BandDeviceActivity target;

    private View view7f0902d5;
    private View view7f09035e;

    @UiThread
    public BandDeviceActivity_ViewBinding(BandDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandDeviceActivity_ViewBinding(final BandDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        // The list view is looked up once, then used both as the field and as a click source.
        view = Utils.findRequiredView(source, R.id.rv_band_device_list, "field 'rvBandDeviceList' and method 'onViewClicked'");
        target.rvBandDeviceList = Utils.castView(view, R.id.rv_band_device_list, "field 'rvBandDeviceList'", RecyclerView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        BandDeviceActivity target = this.target;
        // A second unbind fails fast, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call is rejected by the check above.
        this.target = null;

        target.titleMiddleTv = null;
        target.rvBandDeviceList = null;

        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f09035e.setOnClickListener(null);
        view7f09035e = null;
    }
}
