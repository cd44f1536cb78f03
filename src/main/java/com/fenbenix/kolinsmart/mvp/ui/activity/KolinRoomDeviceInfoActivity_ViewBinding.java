/*
 * Connects the device settings screen's annotated fields to views in its layout and later clears
 * them. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root and casts the result to the field's type. unbind nulls every
 * field and the stored target, so it can succeed only once per binding.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinRoomDeviceInfoActivity_ViewBinding implements Unbinder {
  private KolinRoomDeviceInfoActivity target;

  @UiThread
  public KolinRoomDeviceInfoActivity_ViewBinding(KolinRoomDeviceInfoActivity target) {
    // The decor view spans the whole window, so it contains every view of the inflated content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinRoomDeviceInfoActivity_ViewBinding(KolinRoomDeviceInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field description appears in that error.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.tv_kolin_setting_name = Utils.findRequiredViewAsType(source, R.id.tv_kolin_setting_name, "field 'tv_kolin_setting_name'", TextView.class);
    target.tv_kolin_setting_location = Utils.findRequiredViewAsType(source, R.id.tv_kolin_setting_location, "field 'tv_kolin_setting_location'", TextView.class);
    target.settings_name_rl = Utils.findRequiredViewAsType(source, R.id.settings_name_rl, "field 'settings_name_rl'", RelativeLayout.class);
    target.settings_location_rl = Utils.findRequiredViewAsType(source, R.id.settings_location_rl, "field 'settings_location_rl'", RelativeLayout.class);
    target.settings_about_rl = Utils.findRequiredViewAsType(source, R.id.settings_about_rl, "field 'settings_about_rl'", RelativeLayout.class);
    target.btn_setting_del = Utils.findRequiredViewAsType(source, R.id.btn_setting_del, "field 'btn_setting_del'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinRoomDeviceInfoActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. The click listeners that the activity set in initViews stay
    // attached to the views.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_iv = null;
    target.tv_kolin_setting_name = null;
    target.tv_kolin_setting_location = null;
    target.settings_name_rl = null;
    target.settings_location_rl = null;
    target.settings_about_rl = null;
    target.btn_setting_del = null;
  }
}
