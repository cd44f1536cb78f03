/*
 * Binds the title text field of NetworkConfigGuideA1Activity from the window's decor view, and
 * attaches debounced click listeners to the back area and the next button that both call its
 * onViewClicked. unbind nulls the field, detaches both listeners and throws if called a second
 * time.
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

public class NetworkConfigGuideA1Activity_ViewBinding implements Unbinder {
    private NetworkConfigGuideA1Activity target;

    /**
     * Kept only so unbind can remove the listeners; the activity has no fields for these two
     * views.
     */
    private View titleLeftLlView;
    private View btnNextView;

    @UiThread
    public NetworkConfigGuideA1Activity_ViewBinding(NetworkConfigGuideA1Activity target) {
        // Searching from the decor view reaches every id in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetworkConfigGuideA1Activity_ViewBinding(final NetworkConfigGuideA1Activity target, View source) {
        this.target = target;

        View view;
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);

        // A missing id throws here at bind time, not at the first click.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        titleLeftLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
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
        NetworkConfigGuideA1Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind hits the exception above.
        this.target = null;

        target.titleMiddleTv = null;

        // Listeners hold the target activity, so they are removed before the view references are
        // dropped.
        titleLeftLlView.setOnClickListener(null);
        titleLeftLlView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
