/*
 * Binds the nine view fields of KolinControlDeviceInfoActivity by id from a root view. It also
 * attaches click listeners to five views, each forwarding to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. Three of the clickable views are also
 * activity fields, while the host-version row and the title's left area are held only here. unbind
 * nulls the fields, removes the five listeners and throws if called twice.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinControlDeviceInfoActivity_ViewBinding implements Unbinder {
  private KolinControlDeviceInfoActivity target;

  /**
   * Each of the five View fields keeps a clicked view so unbind can remove its listener, whether
   * or not the activity also holds the view.
   */
  private View rlBandDeviceView;

  private View tvDeleteHostView;

  private View rlRelateRemoteControlView;

  private View rlHostVersionView;

  private View titleLeftLlView;

  @UiThread
  public KolinControlDeviceInfoActivity_ViewBinding(KolinControlDeviceInfoActivity target) {
    // The layout must already be set on the window, because every lookup here is required and
    // throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinControlDeviceInfoActivity_ViewBinding(final KolinControlDeviceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", ImageView.class);
    target.ivHostName = Utils.findRequiredViewAsType(source, R.id.iv_host_name, "field 'ivHostName'", TextView.class);
    target.tvHostVersion = Utils.findRequiredViewAsType(source, R.id.tv_host_version, "field 'tvHostVersion'", TextView.class);
    target.tvBandDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_band_device_num, "field 'tvBandDeviceNum'", TextView.class);
    // Looked up once as a plain View, then cast, so the same instance serves both as the activity
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.rl_band_device, "field 'rlBandDevice' and method 'onViewClicked'");
    target.rlBandDevice = Utils.castView(view, R.id.rl_band_device, "field 'rlBandDevice'", RelativeLayout.class);
    rlBandDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemoteControlNum = Utils.findRequiredViewAsType(source, R.id.tv_remote_control_num, "field 'tvRemoteControlNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_host, "field 'tvDeleteHost' and method 'onViewClicked'");
    target.tvDeleteHost = Utils.castView(view, R.id.tv_delete_host, "field 'tvDeleteHost'", TextView.class);
    tvDeleteHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl' and method 'onViewClicked'");
    target.rlRelateRemoteControl = Utils.castView(view, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl'", RelativeLayout.class);
    rlRelateRemoteControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Host-version row: only a click handler is bound, matching the activity's @OnClick list,
    // which has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_host_version, "method 'onViewClicked'");
    rlHostVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; its click reaches the case in onViewClicked that finishes the activity.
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
    KolinControlDeviceInfoActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.ivHostImg = null;
    target.ivHostName = null;
    target.tvHostVersion = null;
    target.tvBandDeviceNum = null;
    target.rlBandDevice = null;
    target.tvRemoteControlNum = null;
    target.tvDeleteHost = null;
    target.rlRelateRemoteControl = null;

    // The listeners capture target, so they are removed to stop the views from referencing the
    // activity after unbind.
    rlBandDeviceView.setOnClickListener(null);
    rlBandDeviceView = null;
    tvDeleteHostView.setOnClickListener(null);
    tvDeleteHostView = null;
    rlRelateRemoteControlView.setOnClickListener(null);
    rlRelateRemoteControlView = null;
    rlHostVersionView.setOnClickListener(null);
    rlHostVersionView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
