/*
 * Connects GetBackPWTwoActivity's seven view fields to the views with matching ids under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the root.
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

public class GetBackPWTwoActivity_ViewBinding implements Unbinder {
  private GetBackPWTwoActivity target;

  @UiThread
  public GetBackPWTwoActivity_ViewBinding(GetBackPWTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackPWTwoActivity_ViewBinding(GetBackPWTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or the view has a
    // different type; the quoted field name appears in that error message.
    target.showPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_show_control, "field 'showPsw'", ImageView.class);
    target.showConfirmPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_confirm_show_control, "field 'showConfirmPsw'", ImageView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.tv_complete_btn, "field 'complete'", TextView.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_gb_psw_psw, "field 'psw'", EditText.class);
    target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_gb_confirm_psw, "field 'confirmPsw'", EditText.class);
    target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
  }

  /**
   * Nulls the activity's view fields so they no longer hold the views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetBackPWTwoActivity target = this.target;
    // target is cleared below, so a second call to unbind finds it null and throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPsw = null;
    target.showConfirmPsw = null;
    target.complete = null;
    target.psw = null;
    target.confirmPsw = null;
    target.titleLeftLl = null;
    target.titleMiddleTv = null;
  }
}
