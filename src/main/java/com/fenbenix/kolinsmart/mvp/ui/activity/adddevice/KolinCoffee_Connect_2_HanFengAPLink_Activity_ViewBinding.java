/*
 * Binds the views of a second Wi-Fi pairing screen to
 * KolinCoffee_Connect_2_HanFengAPLink_Activity. Beyond the SSID and password inputs it also binds
 * an edit_wlan text field. The constructor finds sixteen views for activity fields and attaches a
 * listener to eight clickable views, each calling onViewClicked with the view that was clicked.
 * Compared with the SmartLink screen, btn_connect_other_type here is a click target only, with no
 * activity field. unbind clears the activity fields, then removes the eight listeners it tracked.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class KolinCoffee_Connect_2_HanFengAPLink_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind. That null is what makes a repeated unbind throw instead of
   * silently running again.
   */
  private KolinCoffee_Connect_2_HanFengAPLink_Activity target;

  /**
   * Listener-bearing views are kept in this object so unbind can reach them without the activity.
   * Only btn_connect_again also appears as an activity field.
   */
  private View btnConnectAgainView;

  private View scanBtnView;

  private View buttonOkView;

  private View titleLeftLlView;

  private View btnConnectOtherTypeView;

  private View btnConnectCancelView;

  private View btnConnectConvertRoomView;

  private View btnConnectFinishView;

  @UiThread
  public KolinCoffee_Connect_2_HanFengAPLink_Activity_ViewBinding(
      KolinCoffee_Connect_2_HanFengAPLink_Activity target) {
    // The search root is the decor view, which covers the whole window. The activity's layout must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCoffee_Connect_2_HanFengAPLink_Activity_ViewBinding(
      final KolinCoffee_Connect_2_HanFengAPLink_Activity target, View source) {
    this.target = target;

    View view;
    target.connectionWifiTips = Utils.findRequiredViewAsType(source, R.id.connection_wifi_tips, "field 'connectionWifiTips'", TextView.class);
    // Required lookup: if edit_wlan is absent from the layout, binding fails at once with an
    // exception naming this field.
    target.edit_wlan = Utils.findRequiredViewAsType(source, R.id.edit_wlan, "field 'edit_wlan'", EditText.class);
    target.editSsid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'editSsid'", EditText.class);
    target.loadConnectDevice = Utils.findRequiredViewAsType(source, R.id.load_connect_device, "field 'loadConnectDevice'", RelativeLayout.class);
    target.checkShowPass = Utils.findRequiredViewAsType(source, R.id.check_show_pass, "field 'checkShowPass'", CheckBox.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.connectDeviceTips = Utils.findRequiredViewAsType(source, R.id.connect_device_tips, "field 'connectDeviceTips'", TextView.class);
    target.ivRoundBg = Utils.findRequiredViewAsType(source, R.id.iv_round_bg, "field 'ivRoundBg'", RelativeLayout.class);
    target.ivAnimKolin = Utils.findRequiredViewAsType(source, R.id.iv_anim_kolin, "field 'ivAnimKolin'", ImageView.class);
    target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
    target.ivAnimFail = Utils.findRequiredViewAsType(source, R.id.iv_anim_fail, "field 'ivAnimFail'", ImageView.class);
    target.llConnectFail = Utils.findRequiredViewAsType(source, R.id.ll_connect_fail, "field 'llConnectFail'", LinearLayout.class);
    target.connectDeviceFailTips = Utils.findRequiredViewAsType(source, R.id.connect_device_fail_tips, "field 'connectDeviceFailTips'", TextView.class);
    // Found once through findRequiredView, then cast to Button for the activity field. The same
    // view is kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "field 'btn_connect_again' and method 'onViewClicked'");
    target.btn_connect_again = Utils.castView(view, R.id.btn_connect_again, "field 'btn_connect_again'", Button.class);
    btnConnectAgainView = view;
    // The listener keeps a reference to target, which is why unbind must detach it. The debouncing
    // base class keeps rapid repeat taps from reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ll_connect_success, "field 'llConnectSuccess'", LinearLayout.class);
    // The scan, OK, title-left, other-type, cancel, convert-room and finish views have no activity
    // field. The activity learns of them only through the view passed to onViewClicked.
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
    // Bound here as a click target only. Code that expects an activity field named
    // btn_connect_other_type, as on the SmartLink screen, has none on this activity.
    view = Utils.findRequiredView(source, R.id.btn_connect_other_type, "method 'onViewClicked'");
    btnConnectOtherTypeView = view;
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
    KolinCoffee_Connect_2_HanFengAPLink_Activity target = this.target;
    // Throws IllegalStateException on a second call, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the sixteen assignments in the constructor. Keep the two lists in step when adding
    // or removing a bound view.
    target.connectionWifiTips = null;
    target.edit_wlan = null;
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
    target.btn_connect_again = null;
    target.llConnectSuccess = null;

    // Removing each listener drops the captured activity reference before the view field is
    // cleared. Skipping one would leave that view holding the activity.
    btnConnectAgainView.setOnClickListener(null);
    btnConnectAgainView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    btnConnectOtherTypeView.setOnClickListener(null);
    btnConnectOtherTypeView = null;
    btnConnectCancelView.setOnClickListener(null);
    btnConnectCancelView = null;
    btnConnectConvertRoomView.setOnClickListener(null);
    btnConnectConvertRoomView = null;
    btnConnectFinishView.setOnClickListener(null);
    btnConnectFinishView = null;
  }
}
