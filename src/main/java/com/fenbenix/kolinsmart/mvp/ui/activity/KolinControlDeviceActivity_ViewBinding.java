/*
 * Binds the views of KolinControlDeviceActivity by id from a root view into the activity's fields.
 * It also sends clicks on the room-name row and on the title's left area to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses every step and may only be called once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinControlDeviceActivity_ViewBinding implements Unbinder {
  private KolinControlDeviceActivity target;

  /**
   * Kept here so that unbind can remove the click listener; the same view is also stored on the
   * activity as rl_room_name.
   */
  private View rlRoomNameView;

  private View titleLeftLlView;

  @UiThread
  public KolinControlDeviceActivity_ViewBinding(KolinControlDeviceActivity target) {
    // The decor view is the root of the whole window, so the activity's layout must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinControlDeviceActivity_ViewBinding(final KolinControlDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.rvItemControlDevice = Utils.findRequiredViewAsType(source, R.id.rv_item_control_device, "field 'rvItemControlDevice'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing id says
    // which bindings need this view.
    view = Utils.findRequiredView(source, R.id.rl_room_name, "field 'rl_room_name' and method 'onViewClicked'");
    target.rl_room_name = Utils.castView(view, R.id.rl_room_name, "field 'rl_room_name'", RelativeLayout.class);
    rlRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    // The title's left area gets only a click handler and no activity field, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    KolinControlDeviceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.rvItemControlDevice = null;
    target.rl_room_name = null;
    target.tv_room_name = null;

    // The listeners are removed because each anonymous listener captures target, so the views
    // would otherwise keep a reference to the activity.
    rlRoomNameView.setOnClickListener(null);
    rlRoomNameView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
