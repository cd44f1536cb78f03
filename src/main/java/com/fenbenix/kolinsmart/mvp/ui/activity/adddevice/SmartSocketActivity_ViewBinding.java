/*
 * Connects SmartSocketActivity's two annotated view fields and its back-button click handler to
 * the inflated views, then clears them again on unbind.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SmartSocketActivity_ViewBinding implements Unbinder {
  private SmartSocketActivity target;

  private View titleLeftLl;

  @UiThread
  public SmartSocketActivity_ViewBinding(SmartSocketActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartSocketActivity_ViewBinding(final SmartSocketActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has a different type, naming the
    // field in the message.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.rvSmartSwitch = Utils.findRequiredViewAsType(source, R.id.rv_smart_switch, "field 'rvSmartSwitch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener it attaches.
    titleLeftLl = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onViewClicked runs once.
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
    SmartSocketActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.rvSmartSwitch = null;

    titleLeftLl.setOnClickListener(null);
    titleLeftLl = null;
  }
}
