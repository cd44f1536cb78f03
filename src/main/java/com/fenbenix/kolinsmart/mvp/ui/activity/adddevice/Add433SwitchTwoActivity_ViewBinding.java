/*
 * Connects Add433SwitchTwoActivity's annotated fields to views found under a root view. It also
 * routes clicks on the back area and on the add button to the activity's onViewClicked. The
 * constructor does every lookup up front and fails at once if a required view is absent; unbind
 * reverses each assignment. unbind may run only once per instance, because a second call finds
 * target already cleared and throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class Add433SwitchTwoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private Add433SwitchTwoActivity target;

    /**
     * Kept only so unbind can detach the click listener set on this view.
     */
    private View view2131297118;
    private View view2131296324;

    @UiThread
    public Add433SwitchTwoActivity_ViewBinding(Add433SwitchTwoActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Add433SwitchTwoActivity_ViewBinding(final Add433SwitchTwoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested type; the
        // quoted text names the field in that error.
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        target.llSwitchOneArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_one_area, "field 'llSwitchOneArea'", LinearLayout.class);
        target.llSwitchTwoArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_two_area, "field 'llSwitchTwoArea'", LinearLayout.class);
        target.llSwitchThreeArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_three_area, "field 'llSwitchThreeArea'", LinearLayout.class);
        target.ivSwitchOne = Utils.findRequiredViewAsType(source, R.id.iv_switch_one, "field 'ivSwitchOne'", ImageView.class);
        target.ivSwitchTwo = Utils.findRequiredViewAsType(source, R.id.iv_switch_two, "field 'ivSwitchTwo'", ImageView.class);
        target.ivSwitchThree = Utils.findRequiredViewAsType(source, R.id.iv_switch_three, "field 'ivSwitchThree'", ImageView.class);
        target.tvSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tvSwitchName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view2131297118 = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Uses the same handler as the back area; onViewClicked tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_add_switch, "method 'onViewClicked'");
        view2131296324 = view;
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
        Add433SwitchTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so a later call fails the check above.
        this.target = null;

        target.titleMiddleTv = null;
        target.llSwitchOneArea = null;
        target.llSwitchTwoArea = null;
        target.llSwitchThreeArea = null;
        target.ivSwitchOne = null;
        target.ivSwitchTwo = null;
        target.ivSwitchThree = null;
        target.tvSwitchName = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listener classes.
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
    }
}
