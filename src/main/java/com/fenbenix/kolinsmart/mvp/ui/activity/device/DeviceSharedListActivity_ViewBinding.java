/*
 * Binds the shared-device list screen's views into DeviceSharedListActivity's fields, and later
 * clears them. Construction fills all seven fields from one view tree. unbind may run only once:
 * after it, the activity's fields are null and a second call throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

/**
 * 简述：设备共享列表
 */

public class DeviceSharedListActivity_ViewBinding implements Unbinder {
  private DeviceSharedListActivity target;

  /**
   * The window's decor view is used as the lookup root, so the activity's layout must already be
   * set or the lookups below fail.
   */
  @UiThread public DeviceSharedListActivity_ViewBinding(DeviceSharedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSharedListActivity_ViewBinding(DeviceSharedListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the tree or the
    // view is not of the given class.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.iv_share_icon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'iv_share_icon'", ImageView.class);
    target.tv_share_name = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
    target.tv_share_list_num = Utils.findRequiredViewAsType(source, R.id.tv_share_list_num, "field 'tv_share_list_num'", TextView.class);
    target.rv_share = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rv_share'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    DeviceSharedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_iv = null;
    target.iv_share_icon = null;
    target.tv_share_name = null;
    target.tv_share_list_num = null;
    target.rv_share = null;
  }
}
