/*
 * Wires VendorTestActivity's views. The two-argument constructor looks up the device_id TextView
 * and the four buttons under the given root view, keeps a reference to each button, and routes its
 * debounced clicks to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the root. unbind clears the target, the text field and every listener, and calling it
 * again throws IllegalStateException.
 */
package com.fenbenix.kolinsmart.vendor.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class VendorTestActivity_ViewBinding implements Unbinder {
    private VendorTestActivity target;

    /**
     * The buttons are kept so that unbind can detach their listeners.
     */
    private View device1View;
    private View device2View;
    private View device3View;
    private View oneKeyPairView;

    @UiThread
    public VendorTestActivity_ViewBinding(VendorTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VendorTestActivity_ViewBinding(final VendorTestActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is missing from the layout, and the quoted text names
        // the field or method that needed it.
        target.deviceIdTv = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceIdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device1, "method 'onViewClicked'");
        device1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.device2, "method 'onViewClicked'");
        device2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.device3, "method 'onViewClicked'");
        device3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.oneKeyPair, "method 'onViewClicked'");
        oneKeyPairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VendorTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.deviceIdTv = null;

        device1View.setOnClickListener(null);
        device1View = null;
        device2View.setOnClickListener(null);
        device2View = null;
        device3View.setOnClickListener(null);
        device3View = null;
        oneKeyPairView.setOnClickListener(null);
        oneKeyPairView = null;
    }
}
