/*
 * Fills ConnectA1_1_DeviceActivity's fourteen view fields from a source view and sends clicks on
 * seven buttons to its single onViewClicked, which tells them apart by view id. These fields cover
 * the Wi-Fi SSID and password inputs, the show-password check box, the connecting panel and its
 * animation images, and the success and fail panels. The button references are kept only so unbind
 * can remove their listeners. unbind must run once, after which target is null and every field and
 * listener is cleared.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ConnectA1_1_DeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which uses it to detect a repeated unbind.
   */
  private ConnectA1_1_DeviceActivity target;

  /**
   * Click sources with no matching field on the activity: scan, OK, title back, retry, cancel,
   * change room and finish.
   */
  private View scanBtnView;
  private View buttonOkView;
  private View titleLeftLlView;
  private View btnConnectAgainView;
  private View btnConnectCancelView;
  private View btnConnectConvertRoomView;
  private View btnConnectFinishView;

  @UiThread
  public ConnectA1_1_DeviceActivity_ViewBinding(ConnectA1_1_DeviceActivity target) {
    // Uses the window's decor view, so binding must follow setContentView or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectA1_1_DeviceActivity_ViewBinding(final ConnectA1_1_DeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the inflated layout or the view is of
    // a different type, so layout changes must keep these ids and classes in step.
    target.connectionWifiTips = Utils.findRequiredViewAsType(source, R.id.connection_wifi_tips, "field 'connectionWifiTips'", TextView.class);
    target.editSsid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'editSsid'", EditText.class);
    target.loadConnectDevice = Utils.findRequiredViewAsType(source, R.id.load_connect_device, "field 'loadConnectDevice'", RelativeLayout.class);
    target.checkShowPass = Utils.findRequiredViewAsType(source, R.id.check_show_pass, "field 'checkShowPass'", CheckBox.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.connectDeviceTips = Utils.findRequiredViewAsType(source, R.id.connect_device_tips, "field 'connectDeviceTips'", TextView.class);
    target.ivRoundBg = Utils.findRequiredViewAsType(source, R.id.iv_round_bg, "field 'ivRoundBg'", RelativeLayout.class);
    // The field ivAnimKolin is bound to id iv_anim_aiyun; renaming either side means updating this
    // line.
    target.ivAnimKolin = Utils.findRequiredViewAsType(source, R.id.iv_anim_aiyun, "field 'ivAnimKolin'", ImageView.class);
    target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
    target.ivAnimFail = Utils.findRequiredViewAsType(source, R.id.iv_anim_fail, "field 'ivAnimFail'", ImageView.class);
    target.llConnectFail = Utils.findRequiredViewAsType(source, R.id.ll_connect_fail, "field 'llConnectFail'", LinearLayout.class);
    target.connectDeviceFailTips = Utils.findRequiredViewAsType(source, R.id.connect_device_fail_tips, "field 'connectDeviceFailTips'", TextView.class);
    target.llConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ll_connect_success, "field 'llConnectSuccess'", LinearLayout.class);
    // Every button below goes through the same pattern: look up the view, remember it, and attach
    // a debouncing listener that ignores a rapid second tap until the first click is handled.
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'onViewClicked'");
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry, cancel, change-room and finish buttons sit on the result panels and reach the
    // same onViewClicked as the form buttons.
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "method 'onViewClicked'");
    btnConnectAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_cancel, "method 'onViewClicked'");
    btnConnectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_convert_room, "method 'onViewClicked'");
    btnConnectConvertRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_finish, "method 'onViewClicked'");
    btnConnectFinishView = view;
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
    ConnectA1_1_DeviceActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds views after unbinding.
    target.connectionWifiTips = null;
    target.editSsid = null;
    target.loadConnectDevice = null;
    target.checkShowPass = null;
    target.editPassword = null;
    target.titleMiddleTv = null;
    target.connectDeviceTips = null;
    target.ivRoundBg = null;
    target.ivAnimKolin = null;
    target.ivAnimSuccess = null;
    target.ivAnimFail = null;
    target.llConnectFail = null;
    target.connectDeviceFailTips = null;
    target.llConnectSuccess = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, and nulling
    // each saved view releases it as well.
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    btnConnectAgainView.setOnClickListener(null);
    btnConnectAgainView = null;
    btnConnectCancelView.setOnClickListener(null);
    btnConnectCancelView = null;
    btnConnectConvertRoomView.setOnClickListener(null);
    btnConnectConvertRoomView = null;
    btnConnectFinishView.setOnClickListener(null);
    btnConnectFinishView = null;
  }
}
