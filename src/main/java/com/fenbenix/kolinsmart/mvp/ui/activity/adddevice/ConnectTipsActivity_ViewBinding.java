/*
 * Connects ConnectTipsActivity to its layout. The constructor looks up the title, tip text and
 * icon views by id, stores them in the activity's fields, and puts click listeners on the back
 * area and the next button that forward to onViewClicked. unbind undoes all of this and may run
 * only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ConnectTipsActivity_ViewBinding implements Unbinder {
  private ConnectTipsActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View view2131297118;

  private View view2131296364;

  @UiThread
  public ConnectTipsActivity_ViewBinding(ConnectTipsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectTipsActivity_ViewBinding(final ConnectTipsActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tvConnectTips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tvConnectTips'", TextView.class);
    target.ivConnectIcon = Utils.findRequiredViewAsType(source, R.id.iv_connect_icon, "field 'ivConnectIcon'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout that drops one of
    // these ids fails here.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps don't call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_device_next, "method 'onViewClicked'");
    view2131296364 = view;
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
    ConnectTipsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.tvConnectTips = null;
    target.ivConnectIcon = null;

    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
