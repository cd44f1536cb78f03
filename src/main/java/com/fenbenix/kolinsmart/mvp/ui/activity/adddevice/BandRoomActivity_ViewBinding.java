/*
 * Connects BandRoomActivity's annotated fields to views found under a source view and routes
 * clicks on four views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source, so it must run after the content view is set. unbind
 * reverses every assignment and listener, and it may be called only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class BandRoomActivity_ViewBinding implements Unbinder {
  private BandRoomActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View connectDeviceDropView;
  private View titleLeftLlView;
  private View deleteBtnView;
  private View commitBtnView;

  @UiThread
  public BandRoomActivity_ViewBinding(BandRoomActivity target) {
    // Looks up views from the whole window, which holds the activity's layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandRoomActivity_ViewBinding(final BandRoomActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // The drop-down is both a field and a click source, so one lookup fills dropTv and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.connect_device_drop, "field 'dropTv' and method 'onViewClicked'");
    target.dropTv = Utils.castView(view, R.id.connect_device_drop, "field 'dropTv'", TextView.class);
    connectDeviceDropView = view;
    // The debouncing listener drops a rapid second click until the first has been handled, so a
    // double tap does not open two popups or send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_area_list, "field 'rvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The delete and commit buttons have no field; they are looked up only to attach click
    // handling, which still fails when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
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
    BandRoomActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.dropTv = null;
    target.deviceNameEt = null;
    target.rvRoom = null;
    target.titleLeftLl = null;
    target.tvTips = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    connectDeviceDropView.setOnClickListener(null);
    connectDeviceDropView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
