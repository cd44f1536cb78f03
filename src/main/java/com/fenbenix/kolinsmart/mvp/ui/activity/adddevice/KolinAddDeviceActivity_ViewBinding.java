/*
 * Connects KolinAddDeviceActivity to its layout. The constructor looks up the title text, the scan
 * icon and the device list by id and stores them in the activity's fields, and puts click
 * listeners on the scan icon and the back area that forward to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinAddDeviceActivity_ViewBinding implements Unbinder {
  private KolinAddDeviceActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View view2131297122;

  private View view2131297118;

  @UiThread
  public KolinAddDeviceActivity_ViewBinding(KolinAddDeviceActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinAddDeviceActivity_ViewBinding(final KolinAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // title_right_iv is both a field and a click target, so it is found once, cast to ImageView,
    // stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'title_right_iv' and method 'onViewClicked'");
    target.title_right_iv = Utils.castView(view, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    view2131297122 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a burst of taps doesn't open the scanner repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RecyclerView must exist under this id; otherwise the lookup throws.
    target.rvDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_device_type, "field 'rvDeviceType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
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
    KolinAddDeviceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.title_right_iv = null;
    target.rvDeviceType = null;

    // Removing the listeners stops the views from calling into an activity whose fields are now
    // null.
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
