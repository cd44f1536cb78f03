/*
 * Wires a TVActivity to its layout. It looks up three ConstraintLayout containers and a title
 * TextView and stores them in the activity's fields. It gives seven views debounced click handlers
 * that all call onViewClicked, and gives the yk_tv views long-click handlers that call
 * sayGetOffMe. All lookups happen at once in the constructor and fail fast when a required id is
 * absent, so the layout must already be in place. Views that received a listener are kept in this
 * object so unbind can detach every listener and drop every reference, after which the object
 * cannot be used again.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

/**
 * Implements Unbinder so the owner can release the bindings through unbind. There is no method to
 * bind again, so binding a fresh layout needs a new instance.
 */
public class TVActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A null value marks the binding as released and
     * makes a second unbind throw.
     */
    private TVActivity target;
    /**
     * Each of these View fields holds a view that got a listener here. The only activity fields
     * set here are the three containers and the title, so unbind needs these references to find
     * and remove the listeners.
     */
    private View tvNormalLeftSwitch;
    private View tvNormalRightSwitch;
    private View tvMenuLeftSwitch;
    private View tvMenuRightSwitch;
    private View tvNumLeftSwitch;
    private View tvNumRightSwitch;
    /**
     * Shares onViewClicked with the six switch views, so the activity has to tell all seven apart
     * by view id.
     */
    private View titleLeftLl;
    /**
     * The ykTv views from here down receive only long-click listeners; this class sets no click
     * listener on any of them.
     */
    private View ykTv1;
    private View ykTv2;
    private View ykTv3;
    private View ykTv4;
    private View ykTv5;
    private View ykTv6;
    private View ykTv7;
    private View ykTv8;
    private View ykTv9;
    private View ykTv10;
    private View ykTv11;
    private View ykTv12;
    private View ykTv13;
    private View ykTv14;
    private View ykTv15;
    private View ykTv16;
    private View ykTv17;
    private View ykTv18;
    private View ykTv19;
    private View ykTv20;
    private View ykTv21;
    private View ykTv22;
    private View ykTv23;
    private View ykTv24;
    private View ykTv25;
    private View ykTv27;
    private View ykTv28;
    private View ykTv29;
    private View ykTv30;
    private View ykTv31;
    private View ykTv32;
    private View ykTv33;
    private View ykTv34;
    private View ykTv35;
    private View ykTv36;
    private View ykTv37;
    private View ykTv38;
    private View ykTv39;
    private View ykTv40;
    private View ykTv41;
    private View ykTv42;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found. It must run on the UI thread and only after the activity's layout is in the window,
     * or the first required lookup throws.
     */
    @UiThread
    public TVActivity_ViewBinding(TVActivity target) {
        // Delegates so both entry points share a single lookup path.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path, with source as the root searched for every id. Lookups run in order, so
     * the first missing id throws out of the constructor. Any activity fields assigned before that
     * point stay set, and no Unbinder is returned to release them.
     */
    @UiThread
    public TVActivity_ViewBinding(final TVActivity target, View source) {
        // Stored before any lookup so unbind can reach the activity later. The anonymous listeners
        // below capture the final target parameter, not this field, so nulling the field alone
        // would not cut them off.
        this.target = target;

        // findRequiredViewAsType both finds and casts the view. The quoted text is used only in
        // the library's error message when the id is missing or the view has the wrong type. The
        // result is written straight into the activity's field, which must be visible from this
        // package.
        target.tvNormalLl = Utils.findRequiredViewAsType(source, R.id.tv_normal_ll, "field 'tvNormalLl'", ConstraintLayout.class);
        target.tvMenuLl = Utils.findRequiredViewAsType(source, R.id.tv_menu_ll, "field 'tvMenuLl'", ConstraintLayout.class);
        target.tvNumLl = Utils.findRequiredViewAsType(source, R.id.tv_num_ll, "field 'tvNumLl'", ConstraintLayout.class);
        // Requesting TextView means a layout that uses an incompatible widget for this id fails
        // when binding runs, not later when the text is used.
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        // One local is reused for every listener view. Each value is saved into its own field
        // before the next lookup overwrites it.
        View view;
        // Plain findRequiredView is enough here because only a listener is attached and no cast is
        // needed. The description names the handler method, for the error message.
        view = Utils.findRequiredView(source, R.id.tv_normal_left_switch, "method 'onViewClicked'");
        tvNormalLeftSwitch = view;
        // The debouncing listener ignores a further click that arrives before it re-enables itself
        // on the main thread. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes on the view that was actually clicked, so the handler can switch on its
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_normal_right_switch, "method 'onViewClicked'");
        tvNormalRightSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu_left_switch, "method 'onViewClicked'");
        tvMenuLeftSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu_right_switch, "method 'onViewClicked'");
        tvMenuRightSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All six switch views go through the same handler, so any behaviour that differs per view
        // belongs in onViewClicked, not in this wiring.
        view = Utils.findRequiredView(source, R.id.tv_num_left_switch, "method 'onViewClicked'");
        tvNumLeftSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_right_switch, "method 'onViewClicked'");
        tvNumRightSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title-bar view uses the same debounced click path and is cleared in unbind like the
        // switches.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        titleLeftLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on each yk_tv view gets a long-click listener instead. A plain tap on these
        // views triggers nothing set by this class.
        view = Utils.findRequiredView(source, R.id.yk_tv_1, "method 'sayGetOffMe'");
        ykTv1 = view;
        // Not wrapped in debouncing, so every long press reaches sayGetOffMe.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // The handler's boolean is returned unchanged. True tells Android the long press
                // was consumed, so no click is delivered after it; false lets a normal click
                // follow the long press.
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_2, "method 'sayGetOffMe'");
        ykTv2 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_3, "method 'sayGetOffMe'");
        ykTv3 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_4, "method 'sayGetOffMe'");
        ykTv4 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_5, "method 'sayGetOffMe'");
        ykTv5 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_6, "method 'sayGetOffMe'");
        ykTv6 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_7, "method 'sayGetOffMe'");
        ykTv7 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_8, "method 'sayGetOffMe'");
        ykTv8 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_9, "method 'sayGetOffMe'");
        ykTv9 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_10, "method 'sayGetOffMe'");
        ykTv10 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_11, "method 'sayGetOffMe'");
        ykTv11 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_12, "method 'sayGetOffMe'");
        ykTv12 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_13, "method 'sayGetOffMe'");
        ykTv13 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_14, "method 'sayGetOffMe'");
        ykTv14 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_15, "method 'sayGetOffMe'");
        ykTv15 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_16, "method 'sayGetOffMe'");
        ykTv16 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_17, "method 'sayGetOffMe'");
        ykTv17 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_18, "method 'sayGetOffMe'");
        ykTv18 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_19, "method 'sayGetOffMe'");
        ykTv19 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_20, "method 'sayGetOffMe'");
        ykTv20 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_21, "method 'sayGetOffMe'");
        ykTv21 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_22, "method 'sayGetOffMe'");
        ykTv22 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_23, "method 'sayGetOffMe'");
        ykTv23 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_24, "method 'sayGetOffMe'");
        ykTv24 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_25, "method 'sayGetOffMe'");
        ykTv25 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_27, "method 'sayGetOffMe'");
        ykTv27 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_28, "method 'sayGetOffMe'");
        ykTv28 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_29, "method 'sayGetOffMe'");
        ykTv29 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_30, "method 'sayGetOffMe'");
        ykTv30 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_31, "method 'sayGetOffMe'");
        ykTv31 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_32, "method 'sayGetOffMe'");
        ykTv32 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_33, "method 'sayGetOffMe'");
        ykTv33 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_34, "method 'sayGetOffMe'");
        ykTv34 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_35, "method 'sayGetOffMe'");
        ykTv35 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_36, "method 'sayGetOffMe'");
        ykTv36 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_37, "method 'sayGetOffMe'");
        ykTv37 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_38, "method 'sayGetOffMe'");
        ykTv38 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_39, "method 'sayGetOffMe'");
        ykTv39 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_40, "method 'sayGetOffMe'");
        ykTv40 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_41, "method 'sayGetOffMe'");
        ykTv41 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
        // Last long-click binding. A new yk_tv id needs a field, a block like this one and a
        // matching clear in unbind, or its listener stays attached after unbind.
        view = Utils.findRequiredView(source, R.id.yk_tv_42, "method 'sayGetOffMe'");
        ykTv42 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.sayGetOffMe(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local first, because the field is nulled before the activity's fields are
        // cleared.
        TVActivity target = this.target;
        // Unbinding twice is treated as an error, not as a quiet no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the other steps, so an unbind that fails part-way still counts as done and
        // any retry is rejected.
        this.target = null;

        // Nulling the activity's view fields lets those views be collected while the activity
        // object lives on. Any later use of these fields then fails at once with a
        // NullPointerException.
        target.tvNormalLl = null;
        target.tvMenuLl = null;
        target.tvNumLl = null;
        target.titleMiddleTv = null;

        // The listener itself must be removed, because each anonymous listener holds the activity
        // directly; nulling only the field would leave the view still calling into the activity.
        tvNormalLeftSwitch.setOnClickListener(null);
        tvNormalLeftSwitch = null;
        tvNormalRightSwitch.setOnClickListener(null);
        tvNormalRightSwitch = null;
        tvMenuLeftSwitch.setOnClickListener(null);
        tvMenuLeftSwitch = null;
        tvMenuRightSwitch.setOnClickListener(null);
        tvMenuRightSwitch = null;
        tvNumLeftSwitch.setOnClickListener(null);
        tvNumLeftSwitch = null;
        tvNumRightSwitch.setOnClickListener(null);
        tvNumRightSwitch = null;
        titleLeftLl.setOnClickListener(null);
        titleLeftLl = null;
        // Long-click views are cleared with setOnLongClickListener(null), matching how they were
        // bound. Clearing the click listener instead would leave the long-press handler attached.
        ykTv1.setOnLongClickListener(null);
        ykTv1 = null;
        ykTv2.setOnLongClickListener(null);
        ykTv2 = null;
        ykTv3.setOnLongClickListener(null);
        ykTv3 = null;
        ykTv4.setOnLongClickListener(null);
        ykTv4 = null;
        ykTv5.setOnLongClickListener(null);
        ykTv5 = null;
        ykTv6.setOnLongClickListener(null);
        ykTv6 = null;
        ykTv7.setOnLongClickListener(null);
        ykTv7 = null;
        ykTv8.setOnLongClickListener(null);
        ykTv8 = null;
        ykTv9.setOnLongClickListener(null);
        ykTv9 = null;
        ykTv10.setOnLongClickListener(null);
        ykTv10 = null;
        ykTv11.setOnLongClickListener(null);
        ykTv11 = null;
        ykTv12.setOnLongClickListener(null);
        ykTv12 = null;
        ykTv13.setOnLongClickListener(null);
        ykTv13 = null;
        ykTv14.setOnLongClickListener(null);
        ykTv14 = null;
        ykTv15.setOnLongClickListener(null);
        ykTv15 = null;
        ykTv16.setOnLongClickListener(null);
        ykTv16 = null;
        ykTv17.setOnLongClickListener(null);
        ykTv17 = null;
        ykTv18.setOnLongClickListener(null);
        ykTv18 = null;
        ykTv19.setOnLongClickListener(null);
        ykTv19 = null;
        ykTv20.setOnLongClickListener(null);
        ykTv20 = null;
        ykTv21.setOnLongClickListener(null);
        ykTv21 = null;
        ykTv22.setOnLongClickListener(null);
        ykTv22 = null;
        ykTv23.setOnLongClickListener(null);
        ykTv23 = null;
        ykTv24.setOnLongClickListener(null);
        ykTv24 = null;
        ykTv25.setOnLongClickListener(null);
        ykTv25 = null;
        ykTv27.setOnLongClickListener(null);
        ykTv27 = null;
        ykTv28.setOnLongClickListener(null);
        ykTv28 = null;
        ykTv29.setOnLongClickListener(null);
        ykTv29 = null;
        ykTv30.setOnLongClickListener(null);
        ykTv30 = null;
        ykTv31.setOnLongClickListener(null);
        ykTv31 = null;
        ykTv32.setOnLongClickListener(null);
        ykTv32 = null;
        ykTv33.setOnLongClickListener(null);
        ykTv33 = null;
        ykTv34.setOnLongClickListener(null);
        ykTv34 = null;
        ykTv35.setOnLongClickListener(null);
        ykTv35 = null;
        ykTv36.setOnLongClickListener(null);
        ykTv36 = null;
        ykTv37.setOnLongClickListener(null);
        ykTv37 = null;
        ykTv38.setOnLongClickListener(null);
        ykTv38 = null;
        ykTv39.setOnLongClickListener(null);
        ykTv39 = null;
        ykTv40.setOnLongClickListener(null);
        ykTv40 = null;
        ykTv41.setOnLongClickListener(null);
        ykTv41 = null;
        ykTv42.setOnLongClickListener(null);
        ykTv42 = null;
    }
}
