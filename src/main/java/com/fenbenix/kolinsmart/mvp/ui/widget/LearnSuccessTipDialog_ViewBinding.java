/*
 * Connects LearnSuccessTipDialog's root view to its onViewClicked method, and removes that link on
 * unbind.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class LearnSuccessTipDialog_ViewBinding implements Unbinder {
  private LearnSuccessTipDialog target;

  private View rootView;

  @UiThread
  public LearnSuccessTipDialog_ViewBinding(LearnSuccessTipDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnSuccessTipDialog_ViewBinding(final LearnSuccessTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onViewClicked'");
    rootView = view;
    // Forwards the click to the dialog. The debouncing listener ignores repeat clicks until it
    // re-enables itself.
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
    // A second unbind throws. Otherwise the listener is removed, so the view no longer holds a
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
