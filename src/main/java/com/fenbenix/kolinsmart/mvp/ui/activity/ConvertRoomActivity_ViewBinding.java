/*
 * Binds the room picker's recycler view and title text to the activity and sends back-area clicks
 * to onViewClicked; unbind clears both fields and the listener, and throws if called twice.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ConvertRoomActivity_ViewBinding implements Unbinder {
  private ConvertRoomActivity target;

  private View viewTitleLeftLl;

  @UiThread
  public ConvertRoomActivity_ViewBinding(ConvertRoomActivity target) {
    // The decor view as root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertRoomActivity_ViewBinding(final ConvertRoomActivity target, View source) {
    this.target = target;

    View view;
    target.rvItemRoom = Utils.findRequiredViewAsType(source, R.id.rv_item_room, "field 'rvItemRoom'", RecyclerView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // The back area has no field, so it is held in viewTitleLeftLl only to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeftLl = view;
    // Debounced, so rapid repeat taps are dropped until the current click has been handled.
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
    ConvertRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemRoom = null;
    target.titleMiddleTv = null;

    viewTitleLeftLl.setOnClickListener(null);
    viewTitleLeftLl = null;
  }
}
