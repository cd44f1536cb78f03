/*
 * Looks up the registration screen's views by id, assigns them to the activity's fields, and
 * clears them again on unbind. The constructor fills all eighteen fields in one pass. unbind may
 * run only once, because the target reference is cleared on its first call.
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

public class KolinRegisterActivity_ViewBinding implements Unbinder {
  private KolinRegisterActivity target;

  /**
   * With no source view given, every lookup searches the window's decor view, so the activity's
   * content must already be set before this constructor runs.
   */
  @UiThread
  public KolinRegisterActivity_ViewBinding(KolinRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinRegisterActivity_ViewBinding(KolinRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type. A layout edit that drops or retypes any of these ids therefore
    // fails here, at bind time, rather than later when the field is used.
    target.area = Utils.findRequiredViewAsType(source, R.id.et_register_area, "field 'area'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_rules_agree, "field 'checkBox'", CheckBox.class);
    target.rules1 = Utils.findRequiredViewAsType(source, R.id.tv_service_rule1, "field 'rules1'", TextView.class);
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
    KolinRegisterActivity target = this.target;
    // The check comes before this.target is nulled, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; after this, any code in the activity that
    // reads these fields sees null.
    target.area = null;
    target.checkBox = null;
    target.rules1 = null;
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
