/*
 * Connects the activity's view fields to its inflated layout and later releases them. The
 * constructor looks up each view by id, checks its class and assigns it to the matching field;
 * unbind sets every field back to null. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set, or every lookup fails.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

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

public class KolinSwitchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind is detected.
   */
  private KolinSwitchActivity target;

  @UiThread
  public KolinSwitchActivity_ViewBinding(KolinSwitchActivity target) {
    // Searches the whole window, so ids anywhere in the activity's view tree, the title bar
    // included, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinSwitchActivity_ViewBinding(KolinSwitchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view isn't of the given class, and the quoted
    // field text names the field in that error. A layout change that drops one of these ids
    // therefore fails here, not later with a NullPointerException in the activity.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_middle_tip = Utils.findRequiredViewAsType(source, R.id.title_middle_tip, "field 'title_middle_tip'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.ll_switch_home = Utils.findRequiredViewAsType(source, R.id.ll_switch_home, "field 'll_switch_home'", LinearLayout.class);
    target.ll_switch_appointment = Utils.findRequiredViewAsType(source, R.id.ll_switch_appointment, "field 'll_switch_appointment'", LinearLayout.class);
    target.ll_switch_all_on = Utils.findRequiredViewAsType(source, R.id.ll_switch_all_on, "field 'll_switch_all_on'", LinearLayout.class);
    target.ll_switch_all_off = Utils.findRequiredViewAsType(source, R.id.ll_switch_all_off, "field 'll_switch_all_off'", LinearLayout.class);
    target.iv_switch_1 = Utils.findRequiredViewAsType(source, R.id.iv_switch_1, "field 'iv_switch_1'", ImageView.class);
    target.iv_switch_2 = Utils.findRequiredViewAsType(source, R.id.iv_switch_2, "field 'iv_switch_2'", ImageView.class);
    target.iv_switch_3 = Utils.findRequiredViewAsType(source, R.id.iv_switch_3, "field 'iv_switch_3'", ImageView.class);
    target.iv_switch_all_on = Utils.findRequiredViewAsType(source, R.id.iv_switch_all_on, "field 'iv_switch_all_on'", ImageView.class);
    target.iv_switch_all_off = Utils.findRequiredViewAsType(source, R.id.iv_switch_all_off, "field 'iv_switch_all_off'", ImageView.class);
    target.iv_switch_appointment = Utils.findRequiredViewAsType(source, R.id.iv_switch_appointment, "field 'iv_switch_appointment'", ImageView.class);
    target.rl_switch_1_timer = Utils.findRequiredViewAsType(source, R.id.rl_switch_1_timer, "field 'rl_switch_1_timer'", RelativeLayout.class);
    target.rl_switch_2_timer = Utils.findRequiredViewAsType(source, R.id.rl_switch_2_timer, "field 'rl_switch_2_timer'", RelativeLayout.class);
    target.rl_switch_3_timer = Utils.findRequiredViewAsType(source, R.id.rl_switch_3_timer, "field 'rl_switch_3_timer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinSwitchActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Drops every view reference. Any use of these fields in the activity after unbind throws a
    // NullPointerException.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_middle_tip = null;
    target.title_right_iv = null;
    target.ll_switch_home = null;
    target.ll_switch_appointment = null;
    target.ll_switch_all_on = null;
    target.ll_switch_all_off = null;
    target.iv_switch_1 = null;
    target.iv_switch_2 = null;
    target.iv_switch_3 = null;
    target.iv_switch_all_on = null;
    target.iv_switch_all_off = null;
    target.iv_switch_appointment = null;
    target.rl_switch_1_timer = null;
    target.rl_switch_2_timer = null;
    target.rl_switch_3_timer = null;
  }
}
