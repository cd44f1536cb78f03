/*
 * Connects DeviceAboutActivity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * looks up each id under the given root and casts it to the field's type, failing if a view is
 * absent or of another class. unbind nulls every field and may succeed only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class DeviceAboutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DeviceAboutActivity target;

  @UiThread
  public DeviceAboutActivity_ViewBinding(DeviceAboutActivity target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAboutActivity_ViewBinding(DeviceAboutActivity target, View source) {
    this.target = target;

    // The field name is passed as text so that a missing or wrongly typed view is reported against
    // this field.
    target.title_left_ll = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left_ll'", LinearLayout.class);
    target.title_middle_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_middle_tv'", TextView.class);
    target.coffee_about_product_name = Utils.findRequiredViewAsType(source, R.id.coffee_about_product_name, "field 'coffee_about_product_name'", TextView.class);
    target.coffee_about_device_num = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_num, "field 'coffee_about_device_num'", TextView.class);
    target.coffee_about_device_sn = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_sn, "field 'coffee_about_device_sn'", TextView.class);
    target.coffee_about_device_state = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_state, "field 'coffee_about_device_state'", TextView.class);
    target.coffee_about_device_mac = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_mac, "field 'coffee_about_device_mac'", TextView.class);
    target.coffee_about_device_version = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_version, "field 'coffee_about_device_version'", TextView.class);
    target.coffee_about_device_production_batch = Utils.findRequiredViewAsType(source, R.id.coffee_about_device_production_batch, "field 'coffee_about_device_production_batch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAboutActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat call trips the guard above.
    this.target = null;

    // Nulling each view reference leaves the activity holding no views after unbinding.
    target.title_left_ll = null;
    target.title_middle_tv = null;
    target.coffee_about_product_name = null;
    target.coffee_about_device_num = null;
    target.coffee_about_device_sn = null;
    target.coffee_about_device_state = null;
    target.coffee_about_device_mac = null;
    target.coffee_about_device_version = null;
    target.coffee_about_device_production_batch = null;
  }
}
