/*
 * Binds the seven views of the add-timer screen to the activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view, and unbind nulls every field;
 * unbind may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinSwitchAddTimersActivity_ViewBinding implements Unbinder {
  private KolinSwitchAddTimersActivity target;

  @UiThread
  public KolinSwitchAddTimersActivity_ViewBinding(KolinSwitchAddTimersActivity target) {
    // The whole window is the search root, so any id in the activity's layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinSwitchAddTimersActivity_ViewBinding(KolinSwitchAddTimersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // quoted field name appears in that error.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_switch_timer_on = Utils.findRequiredViewAsType(source, R.id.iv_switch_timer_on, "field 'iv_switch_timer_on'", ImageView.class);
    target.tv_switch_time = Utils.findRequiredViewAsType(source, R.id.tv_switch_time, "field 'tv_switch_time'", TextView.class);
    target.tv_switch_repetition = Utils.findRequiredViewAsType(source, R.id.tv_switch_repetition, "field 'tv_switch_repetition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinSwitchAddTimersActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call.
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_tv = null;
    target.ll_time = null;
    target.iv_switch_timer_on = null;
    target.tv_switch_time = null;
    target.tv_switch_repetition = null;
  }
}
