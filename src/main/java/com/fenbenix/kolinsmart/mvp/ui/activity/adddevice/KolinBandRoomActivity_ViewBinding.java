/*
 * Binds the views of a room-assignment screen to fields of KolinBandRoomActivity and sends clicks
 * on four views to its single onViewClicked method. The constructor finds each view by resource
 * id, stores six of them in activity fields, and keeps the four click targets in this object.
 * unbind reverses both steps and may run only once.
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

public class KolinBandRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means the binding has already
   * been released.
   */
  private KolinBandRoomActivity target;

  /**
   * Kept only so unbind can detach the listener. The delete and commit views exist only in these
   * fields, not on the activity.
   */
  private View dropTvView;

  private View titleLeftLlView;

  private View deleteBtnView;

  private View commitBtnView;

  @UiThread
  public KolinBandRoomActivity_ViewBinding(KolinBandRoomActivity target) {
    // The lookup spans the whole window through its decor view, so the content layout must be set
    // before this runs. Otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinBandRoomActivity_ViewBinding(final KolinBandRoomActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted description. A view of the wrong
    // class fails in the cast, so layout mismatches surface at bind time.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connect_device_drop, "field 'dropTv' and method 'onViewClicked'");
    target.dropTv = Utils.castView(view, R.id.connect_device_drop, "field 'dropTv'", TextView.class);
    dropTvView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. The debouncing base class filters rapid repeat clicks.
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
    // Bound for its click only. onViewClicked gets the clicked view and must tell it apart from
    // the other three.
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
    KolinBandRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind throw above instead of touching the
    // already-cleared views.
    this.target = null;

    target.titleMiddleTv = null;
    target.dropTv = null;
    target.deviceNameEt = null;
    target.rvRoom = null;
    target.titleLeftLl = null;
    target.tvTips = null;

    // Each listener added in the constructor needs a matching removal here, or its view keeps a
    // path back to the activity.
    dropTvView.setOnClickListener(null);
    dropTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
