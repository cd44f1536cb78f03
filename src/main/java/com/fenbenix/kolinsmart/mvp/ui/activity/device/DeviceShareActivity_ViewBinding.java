/*
 * Binds DeviceShareActivity's six view fields to the views in its layout and clears them again.
 * Both constructors look up each id under a root view, the decor view of the activity's window by
 * default, and cast it to the field's declared type. unbind clears the target and every field, and
 * throws if it is called a second time.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class DeviceShareActivity_ViewBinding implements Unbinder {
  private DeviceShareActivity target;

  @UiThread
  public DeviceShareActivity_ViewBinding(DeviceShareActivity target) {
    // Requires the activity's layout to be set, since lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceShareActivity_ViewBinding(DeviceShareActivity target, View source) {
    this.target = target;

    // The message carries the field name, not the id, e.g. 'title_left' for title_left_ll, so a
    // failure points at the field.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.rl_coffee_share = Utils.findRequiredViewAsType(source, R.id.rl_coffee_share, "field 'rl_coffee_share'", RelativeLayout.class);
    target.iv_share_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_share_qr_code, "field 'iv_share_qr_code'", ImageView.class);
    target.tv_coffee_share_num = Utils.findRequiredViewAsType(source, R.id.tv_coffee_share_num, "field 'tv_coffee_share_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceShareActivity target = this.target;
    // Repeat calls throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the guard.
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_iv = null;
    target.rl_coffee_share = null;
    target.iv_share_qr_code = null;
    target.tv_coffee_share_num = null;
  }
}
