/*
 * Binds SubdeviceActivity's recycler and title views from a root view, which defaults to the
 * window's decor view, and wires title_left_ll to back() through a debouncing click listener.
 * unbind clears those fields and detaches the listener, and may be called only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.subdevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SubdeviceActivity_ViewBinding implements Unbinder {
  private SubdeviceActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View view7f09035e;

  @UiThread
  public SubdeviceActivity_ViewBinding(SubdeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubdeviceActivity_ViewBinding(final SubdeviceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'back'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubdeviceActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
  }
}
