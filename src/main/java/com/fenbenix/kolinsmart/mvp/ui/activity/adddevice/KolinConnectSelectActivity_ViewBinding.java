/*
 * Connects KolinConnectSelectActivity's @BindView fields to views found under a root view, and
 * routes taps on the two option rows and the title back area to onViewClicked. The one-argument
 * constructor uses the window's decor view as root; the two-argument constructor does the lookups.
 * A missing view or a view of the wrong type makes the library lookup throw. unbind reverses
 * everything: it nulls every bound field, detaches the three click listeners and rejects a second
 * call.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomTextView;

public class KolinConnectSelectActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private KolinConnectSelectActivity target;

    /**
     * The three clickable views are kept here only so unbind can clear their listeners.
     */
    private View view2131296755;
    private View view2131297118;
    private View view2131296774;

    @UiThread
    public KolinConnectSelectActivity_ViewBinding(KolinConnectSelectActivity target) {
        // Lookups run against the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KolinConnectSelectActivity_ViewBinding(final KolinConnectSelectActivity target, View source) {
        this.target = target;

        View view;
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        target.iv_connect_smartlink = Utils.findRequiredViewAsType(source, R.id.iv_connect_smartlink, "field 'iv_connect_smartlink'", ImageView.class);
        target.iv_connect_ap = Utils.findRequiredViewAsType(source, R.id.iv_connect_ap, "field 'iv_connect_ap'", ImageView.class);
        // A plain lookup followed by a cast, instead of a typed lookup, because this view is both
        // stored in a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.ll_first_generation, "field 'll_first_generation' and method 'onViewClicked'");
        target.ll_first_generation = Utils.castView(view, R.id.ll_first_generation, "field 'll_first_generation'", LinearLayout.class);
        view2131296755 = view;
        // Debounced listener: rapid repeat taps are dropped. onViewClicked receives the tapped
        // view and switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_second_generation, "field 'll_second_generation' and method 'onViewClicked'");
        target.ll_second_generation = Utils.castView(view, R.id.ll_second_generation, "field 'll_second_generation'", LinearLayout.class);
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.iv_connect_tip_smartlink = Utils.findRequiredViewAsType(source, R.id.iv_connect_tip_smartlink, "field 'iv_connect_tip_smartlink'", ImageView.class);
        target.ctv_connect_tip_smartlink = Utils.findRequiredViewAsType(source, R.id.ctv_connect_tip_smartlink, "field 'ctv_connect_tip_smartlink'", CustomTextView.class);
        target.tv_iv_connect_tip_smartlink = Utils.findRequiredViewAsType(source, R.id.tv_iv_connect_tip_smartlink, "field 'tv_iv_connect_tip_smartlink'", TextView.class);

        target.iv_connect_tip_ap = Utils.findRequiredViewAsType(source, R.id.iv_connect_tip_ap, "field 'iv_connect_tip_ap'", ImageView.class);
        target.ctv_connect_tip_ap = Utils.findRequiredViewAsType(source, R.id.ctv_connect_tip_ap, "field 'ctv_connect_tip_ap'", CustomTextView.class);
        target.tv_iv_connect_tip_ap = Utils.findRequiredViewAsType(source, R.id.tv_iv_connect_tip_ap, "field 'tv_iv_connect_tip_ap'", TextView.class);

        // The title back area has no field in the activity, so it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view2131297118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        KolinConnectSelectActivity target = this.target;
        // A second unbind fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMiddleTv = null;
        target.iv_connect_smartlink = null;
        target.iv_connect_ap = null;
        target.ll_first_generation = null;
        target.ll_second_generation = null;

        target.iv_connect_tip_smartlink = null;
        target.ctv_connect_tip_smartlink = null;
        target.tv_iv_connect_tip_smartlink = null;
        target.iv_connect_tip_ap = null;
        target.ctv_connect_tip_ap = null;
        target.tv_iv_connect_tip_ap = null;

        // Each anonymous listener captures the activity, so the listeners are removed before the
        // stored views are dropped.
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
    }
}
