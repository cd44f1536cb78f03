/*
 * Looks up the password-recovery screen's eleven views in the given root and stores them in
 * GetBackPWOneActivity's public or package fields. Unlike the edit-profile binding, it attaches no
 * listeners, because the activity registers its own in initViews. unbind nulls every field, and
 * calling it twice throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class GetBackPWOneActivity_ViewBinding implements Unbinder {
  private GetBackPWOneActivity target;

  @UiThread
  public GetBackPWOneActivity_ViewBinding(GetBackPWOneActivity target) {
    // Searches the whole window, so this must run after the content view is set and before
    // initViews uses the fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackPWOneActivity_ViewBinding(GetBackPWOneActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, so every field the activity reads is non-null
    // after construction.
    target.area = Utils.findRequiredViewAsType(source, R.id.et_login_area, "field 'area'", EditText.class);
    target.identityCodeBtn = Utils.findRequiredViewAsType(source, R.id.tv_identity_code_btn, "field 'identityCodeBtn'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next_btn, "field 'next'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_gb_psw_phone_number, "field 'phoneNum'", EditText.class);
    target.identityCode = Utils.findRequiredViewAsType(source, R.id.et_gb_identity_code, "field 'identityCode'", EditText.class);
    target.showPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_show_control, "field 'showPsw'", ImageView.class);
    target.showConfirmPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_confirm_show_control, "field 'showConfirmPsw'", ImageView.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_gb_psw_psw, "field 'psw'", EditText.class);
    target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_gb_confirm_psw, "field 'confirmPsw'", EditText.class);
    target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBackPWOneActivity target = this.target;
    // The target is cleared before the fields are, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area = null;
    target.identityCodeBtn = null;
    target.next = null;
    target.phoneNum = null;
    target.identityCode = null;
    target.showPsw = null;
    target.showConfirmPsw = null;
    target.psw = null;
    target.confirmPsw = null;
    target.titleLeftLl = null;
    target.titleMiddleTv = null;
  }
}
