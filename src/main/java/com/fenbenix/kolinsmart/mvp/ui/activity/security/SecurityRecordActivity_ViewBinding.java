/*
 * Binds the security record screen's title-left view, title text and recycler view by id. The
 * title-left view serves as both the barLeft field and the target of debounced clicks that go to
 * onViewClicked. unbind clears these fields and removes the listener.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SecurityRecordActivity_ViewBinding implements Unbinder {
  private SecurityRecordActivity target;

  private View titleLeftView;
  
  @UiThread
  public SecurityRecordActivity_ViewBinding(SecurityRecordActivity target) {
    // The window's decor view is the root searched for every required id.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public SecurityRecordActivity_ViewBinding(final SecurityRecordActivity target, View source) {
    this.target = target;
    
    View view;
    // A single lookup fills both the barLeft field and the click target.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onViewClicked'");
    target.barLeft = view;
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityRecordActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.recycleView = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
