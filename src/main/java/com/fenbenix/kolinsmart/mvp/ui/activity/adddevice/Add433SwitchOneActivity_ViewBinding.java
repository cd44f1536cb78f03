/*
 * Binds Add433SwitchOneActivity's title and countdown text fields and sends clicks on the back
 * area and rl_down_time to onViewClicked. Both clickable views are stored so unbind can strip
 * their listeners after nulling the fields. A second unbind throws.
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

public class Add433SwitchOneActivity_ViewBinding implements Unbinder {
  private Add433SwitchOneActivity target;

  private View view2131297118;

  private View view2131296948;

  @UiThread
  public Add433SwitchOneActivity_ViewBinding(Add433SwitchOneActivity target) {
    // Lookups start from the window decor view when only the activity is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add433SwitchOneActivity_ViewBinding(final Add433SwitchOneActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // tvTime must exist in the layout, because initData writes the countdown into it on every
    // tick.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down_time, "method 'onViewClicked'");
    view2131296948 = view;
    // Taps on rl_down_time reach onViewClicked through the same debounced path as the back area,
    // and the handler separates them by id.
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
    Add433SwitchOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.tvTime = null;

    // Removing the listeners drops the anonymous classes' references to the activity once the
    // fields are cleared.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
