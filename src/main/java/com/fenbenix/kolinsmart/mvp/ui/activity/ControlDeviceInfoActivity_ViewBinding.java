/*
 * Connects the device info screen's layout to its fields and its click handler. The constructor
 * looks up each view by id, stores it on the activity, and routes clicks from five views to
 * onViewClicked; unbind reverses all of that. Clickable views that have no field on the activity
 * are kept here only so their listeners can be removed later.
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

public class ControlDeviceInfoActivity_ViewBinding implements Unbinder {
  private ControlDeviceInfoActivity target;

  /**
   * Clickable views held so unbind can clear their listeners; the last two have no field on the
   * activity.
   */
  private View viewRlBandDevice;

  private View viewTvDeleteHost;

  private View viewRlRelateRemoteControl;

  private View viewRlHostVersion;

  private View viewTitleLeftLl;

  @UiThread
  public ControlDeviceInfoActivity_ViewBinding(ControlDeviceInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlDeviceInfoActivity_ViewBinding(final ControlDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted description goes into that error message.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", ImageView.class);
    target.ivHostName = Utils.findRequiredViewAsType(source, R.id.iv_host_name, "field 'ivHostName'", TextView.class);
    target.tvHostVersion = Utils.findRequiredViewAsType(source, R.id.tv_host_version, "field 'tvHostVersion'", TextView.class);
    target.tvBandDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_band_device_num, "field 'tvBandDeviceNum'", TextView.class);
    // The view is looked up once, then cast for the field and given a listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.rl_band_device, "field 'rlBandDevice' and method 'onViewClicked'");
    target.rlBandDevice = Utils.castView(view, R.id.rl_band_device, "field 'rlBandDevice'", RelativeLayout.class);
    viewRlBandDevice = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemoteControlNum = Utils.findRequiredViewAsType(source, R.id.tv_remote_control_num, "field 'tvRemoteControlNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_host, "field 'tvDeleteHost' and method 'onViewClicked'");
    target.tvDeleteHost = Utils.castView(view, R.id.tv_delete_host, "field 'tvDeleteHost'", TextView.class);
    viewTvDeleteHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl' and method 'onViewClicked'");
    target.rlRelateRemoteControl = Utils.castView(view, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl'", RelativeLayout.class);
    viewRlRelateRemoteControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_host_version and title_left_ll get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_host_version, "method 'onViewClicked'");
    viewRlHostVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeftLl = view;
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
    ControlDeviceInfoActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.titleMiddleTv = null;
    target.ivHostImg = null;
    target.ivHostName = null;
    target.tvHostVersion = null;
    target.tvBandDeviceNum = null;
    target.rlBandDevice = null;
    target.tvRemoteControlNum = null;
    target.tvDeleteHost = null;
    target.rlRelateRemoteControl = null;

    // Listeners are removed because each one holds the activity through target, which would
    // otherwise stay reachable from the views.
    viewRlBandDevice.setOnClickListener(null);
    viewRlBandDevice = null;
    viewTvDeleteHost.setOnClickListener(null);
    viewTvDeleteHost = null;
    viewRlRelateRemoteControl.setOnClickListener(null);
    viewRlRelateRemoteControl = null;
    viewRlHostVersion.setOnClickListener(null);
    viewRlHostVersion = null;
    viewTitleLeftLl.setOnClickListener(null);
    viewTitleLeftLl = null;
  }
}
