/*
 * Binds the views of a Wi-Fi pairing screen to KolinCoffee_Connect_1_HanFengSmartLink_Activity:
 * text inputs, a show-password box, animation images, and separate success and failure panels. The
 * constructor stores sixteen views in activity fields and attaches a listener to eight clickable
 * views, each of which calls the activity's onViewClicked with the clicked view. Those eight views
 * are also kept here so unbind can detach their listeners after nulling the activity fields. The
 * constructor must run after the layout is inflated, and unbind must run once before the activity
 * is discarded.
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

public class KolinCoffee_Connect_1_HanFengSmartLink_Activity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live. unbind sets this to null, and a second call
   * relies on that to throw.
   */
  private KolinCoffee_Connect_1_HanFengSmartLink_Activity target;

  /**
   * The eight view fields that follow each hold a view that got a click listener. unbind uses them
   * to remove it. btn_connect_again and btn_connect_other_type are also stored on the activity;
   * the other six exist only here.
   */
  private View btnConnectAgainView;

  private View btnConnectOtherTypeView;

  private View scanBtnView;

  private View buttonOkView;

  private View titleLeftLlView;

  private View btnConnectCancelView;

  private View btnConnectConvertRoomView;

  private View btnConnectFinishView;

  @UiThread
  public KolinCoffee_Connect_1_HanFengSmartLink_Activity_ViewBinding(
      KolinCoffee_Connect_1_HanFengSmartLink_Activity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCoffee_Connect_1_HanFengSmartLink_Activity_ViewBinding(
      final KolinCoffee_Connect_1_HanFengSmartLink_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is not in the
    // tree. The declared class must match the layout view, or the cast step fails.
    target.connectionWifiTips = Utils.findRequiredViewAsType(source, R.id.connection_wifi_tips, "field 'connectionWifiTips'", TextView.class);
    target.editSsid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'editSsid'", EditText.class);
    // This is typed as RelativeLayout, as is ivRoundBg below. Changing either view's class in the
    // layout breaks binding at startup rather than later.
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
    // Both a field and a click target. The view is found once, then cast into the activity field
    // and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "field 'btn_connect_again' and method 'onViewClicked'");
    target.btn_connect_again = Utils.castView(view, R.id.btn_connect_again, "field 'btn_connect_again'", Button.class);
    btnConnectAgainView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so that method can
    // only tell the buttons apart by the view it receives. The debouncing base class drops rapid
    // repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_other_type, "field 'btn_connect_other_type' and method 'onViewClicked'");
    target.btn_connect_other_type = Utils.castView(view, R.id.btn_connect_other_type, "field 'btn_connect_other_type'", Button.class);
    btnConnectOtherTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ll_connect_success, "field 'llConnectSuccess'", LinearLayout.class);
    // The scan, OK, title-left, cancel, convert-room and finish views are bound for clicks only.
    // The activity gets no field for them and sees them only as the argument to onViewClicked.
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
    KolinCoffee_Connect_1_HanFengSmartLink_Activity target = this.target;
    // Guards against a second unbind. The listener fields below would already be null and would
    // fail anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled in the same set the constructor filled. A view added to the
    // constructor needs a matching line here.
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
    target.btn_connect_again = null;
    target.btn_connect_other_type = null;
    target.llConnectSuccess = null;

    // Detaching the listeners matters because each anonymous listener holds the activity. Without
    // this, any view that outlives the screen would keep the activity reachable.
    btnConnectAgainView.setOnClickListener(null);
    btnConnectAgainView = null;
    btnConnectOtherTypeView.setOnClickListener(null);
    btnConnectOtherTypeView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    btnConnectCancelView.setOnClickListener(null);
    btnConnectCancelView = null;
    btnConnectConvertRoomView.setOnClickListener(null);
    btnConnectConvertRoomView = null;
    btnConnectFinishView.setOnClickListener(null);
    btnConnectFinishView = null;
  }
}
