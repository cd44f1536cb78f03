/*
 * Connects a RegisterActivity's view fields to views in its layout, then disconnects them. The
 * constructor looks up each field by id under one root view and writes it straight into the
 * activity, and unbind sets the same 17 fields back to null. No click listeners are attached, so
 * unbinding only clears fields, and it is meant to be called once after construction.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the decor view as root means each id is searched in the whole window, whose content
    // must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the description string, if
    // the id is absent or the view is not of the given class, so a layout edit fails here at bind
    // time rather than later.
    target.area = Utils.findRequiredViewAsType(source, R.id.et_register_area, "field 'area'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_rules_agree, "field 'checkBox'", CheckBox.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.tv_service_rules, "field 'rules'", TextView.class);
    target.identityCodeBtn = Utils.findRequiredViewAsType(source, R.id.tv_identity_code_btn, "field 'identityCodeBtn'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_register_phone_number, "field 'phoneNum'", EditText.class);
    target.identityCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'identityCode'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_register_psw, "field 'psw'", EditText.class);
    target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_psw, "field 'confirmPsw'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_register_btn, "field 'register'", TextView.class);
    target.changeHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_user_head_pic_change, "field 'changeHeadPic'", ImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.iv_user_head_pic, "field 'headPic'", ImageView.class);
    target.headArea = Utils.findRequiredViewAsType(source, R.id.fl_user_head_pic_bg, "field 'headArea'", FrameLayout.class);
    target.tvRulesAgree = Utils.findRequiredViewAsType(source, R.id.tv_rules_agree, "field 'tvRulesAgree'", TextView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    target.showPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'showPwd'", ImageView.class);
    target.showPwd1 = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd_1, "field 'showPwd1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    // After this the activity's fields read null, so calling a method on any of them after unbind
    // throws NullPointerException.
    target.area = null;
    target.checkBox = null;
    target.rules = null;
    target.identityCodeBtn = null;
    target.phoneNum = null;
    target.identityCode = null;
    target.psw = null;
    target.confirmPsw = null;
    target.register = null;
    target.changeHeadPic = null;
    target.headPic = null;
    target.headArea = null;
    target.tvRulesAgree = null;
    target.titleMiddleTv = null;
    target.titleLeftLl = null;
    target.showPwd = null;
    target.showPwd1 = null;
  }
}
