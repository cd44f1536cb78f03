/*
 * Binds A1SelectActivity's title field and routes clicks on the back area and both generation rows
 * to the single onViewClicked handler, which tells them apart by view id. Each clickable view is
 * kept in a field so unbind can detach its listener. unbind also nulls the title field and refuses
 * a second call.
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

public class A1SelectActivity_ViewBinding implements Unbinder {
  private A1SelectActivity target;

  private View view2131297118;

  private View view2131296755;

  private View view2131296774;

  @UiThread
  public A1SelectActivity_ViewBinding(A1SelectActivity target) {
    // Uses the window decor view as the lookup root when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A1SelectActivity_ViewBinding(final A1SelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // This view has no field, so the error text names only the method it feeds.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    // The debounced listener passes the clicked view on, letting onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_generation, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_generation, "method 'onViewClicked'");
    view2131296774 = view;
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
    A1SelectActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
