/*
 * Binds CurtainActivity's title view and back area to its onViewClicked handler with debounced
 * click listeners, and stores both views so unbind can detach them. The title is also assigned to
 * the activity's titleMiddleTv field. unbind clears that field and both listeners, and it can run
 * only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class CurtainActivity_ViewBinding implements Unbinder {
  private CurtainActivity target;

  private View view2131297121;

  private View view2131297118;

  /**
   * Looks views up under the window's decor view, so both ids must be in the activity's layout.
   */
  @UiThread
  public CurtainActivity_ViewBinding(CurtainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainActivity_ViewBinding(final CurtainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the titleMiddleTv field and its click listener; a missing id or a
    // view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice; clearing the listeners matters because each one holds the final target
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurtainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
