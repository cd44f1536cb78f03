/*
 * Connects ConnectA1_2_DeviceActivity to its layout: it looks up each annotated view in the
 * window, assigns it to the matching activity field, and sends clicks on four views to
 * onViewClicked. Each clickable view is kept in its own field so unbind can later remove its
 * listener. unbind reverses all of this once and throws if it is called again.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ConnectA1_2_DeviceActivity_ViewBinding implements Unbinder {
  private ConnectA1_2_DeviceActivity target;

  private View viewBtnConnectAgain;
  private View viewBtnConnectCancel;
  private View viewTitleLeftLl;
  private View viewTvStartConnect;

  @UiThread
  public ConnectA1_2_DeviceActivity_ViewBinding(ConnectA1_2_DeviceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectA1_2_DeviceActivity_ViewBinding(final ConnectA1_2_DeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'etWifiName'", TextView.class);
    target.loadConnectDevice = Utils.findRequiredViewAsType(source, R.id.load_connect_device, "field 'loadConnectDevice'", LinearLayout.class);
    target.llConnectFail = Utils.findRequiredViewAsType(source, R.id.ll_connect_fail, "field 'llConnectFail'", LinearLayout.class);
    // The retry button is looked up once and used both for the field and for the click listener;
    // keeping it in viewBtnConnectAgain lets unbind reach it after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "field 'btnConnectAgain' and method 'onViewClicked'");
    target.btnConnectAgain = Utils.castView(view, R.id.btn_connect_again, "field 'btnConnectAgain'", Button.class);
    viewBtnConnectAgain = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // start the connect flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_cancel, "field 'btnConnectCancel' and method 'onViewClicked'");
    target.btnConnectCancel = Utils.castView(view, R.id.btn_connect_cancel, "field 'btnConnectCancel'", TextView.class);
    viewBtnConnectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    target.ivAnimKolin = Utils.findRequiredViewAsType(source, R.id.iv_anim_aiyun, "field 'ivAnimKolin'", ImageView.class);
    target.connectDeviceFailTips = Utils.findRequiredViewAsType(source, R.id.connect_device_fail_tips, "field 'connectDeviceFailTips'", TextView.class);
    // The back area has no field in the activity; only the view reference is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_connect, "method 'onViewClicked'");
    viewTvStartConnect = view;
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
    ConnectA1_2_DeviceActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.etWifiName = null;
    target.loadConnectDevice = null;
    target.llConnectFail = null;
    target.btnConnectAgain = null;
    target.btnConnectCancel = null;
    target.etWifiPassword = null;
    target.ivAnimKolin = null;
    target.connectDeviceFailTips = null;

    // Removing each listener stops the views from keeping a reference to the activity after
    // unbinding.
    viewBtnConnectAgain.setOnClickListener(null);
    viewBtnConnectAgain = null;
    viewBtnConnectCancel.setOnClickListener(null);
    viewBtnConnectCancel = null;
    viewTitleLeftLl.setOnClickListener(null);
    viewTitleLeftLl = null;
    viewTvStartConnect.setOnClickListener(null);
    viewTvStartConnect = null;
  }
}
