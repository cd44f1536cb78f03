/*
 * Fills the eight view fields of a LoginActivity from a view tree by id and type, and nulls them
 * again on unbind. No click listeners are set here; LoginActivity.initViews attaches them itself.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the login layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, so
    // layout ids and field types must match.
    target.area = Utils.findRequiredViewAsType(source, R.id.et_login_area, "field 'area'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'username'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_login_psw, "field 'psw'", EditText.class);
    target.showPSW = Utils.findRequiredViewAsType(source, R.id.iv_psw_show_control, "field 'showPSW'", ImageView.class);
    target.username_delete = Utils.findRequiredViewAsType(source, R.id.iv_username_delete, "field 'username_delete'", ImageView.class);
    target.forgetPSW = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'forgetPSW'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'register'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'loginBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area = null;
    target.username = null;
    target.psw = null;
    target.showPSW = null;
    target.username_delete = null;
    target.forgetPSW = null;
    target.register = null;
    target.loginBtn = null;
  }
}
