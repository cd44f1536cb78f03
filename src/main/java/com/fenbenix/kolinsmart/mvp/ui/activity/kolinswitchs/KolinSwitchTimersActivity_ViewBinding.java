/*
 * Binds the views of a KolinSwitchTimersActivity with ButterKnife. The constructors look up seven
 * views by resource id in a root view, cast each one to its expected type and store it in the
 * matching activity field. unbind() clears those same fields again. Utils.findRequiredViewAsType
 * fails with an error naming the field when an id is missing or the view has another type, so the
 * layout must contain every id listed here.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinSwitchTimersActivity_ViewBinding implements Unbinder {
  private KolinSwitchTimersActivity target;

  @UiThread
  public KolinSwitchTimersActivity_ViewBinding(KolinSwitchTimersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinSwitchTimersActivity_ViewBinding(KolinSwitchTimersActivity target, View source) {
    this.target = target;

    // Each lookup uses the view type declared for its field, so changing a field's type in the
    // activity needs the same change in its class argument here.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.btn_add_appointment = Utils.findRequiredViewAsType(source, R.id.btn_add_appointment, "field 'btn_add_appointment'", Button.class);
    target.iv_switch_no_timer = Utils.findRequiredViewAsType(source, R.id.iv_no_timer, "field 'iv_switch_no_timer'", ImageView.class);
    target.ll_no_appointment = Utils.findRequiredViewAsType(source, R.id.ll_no_appointment, "field 'll_no_appointment'", LinearLayout.class);
    target.rv_switch_timers = Utils.findRequiredViewAsType(source, R.id.rv_switch_timers, "field 'rv_switch_timers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing means a second unbind()
    // finds null and throws instead of running again.
    KolinSwitchTimersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields bound in the constructor, so no view stays referenced after
    // unbinding.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_iv = null;
    target.btn_add_appointment = null;
    target.iv_switch_no_timer = null;
    target.ll_no_appointment = null;
    target.rv_switch_timers = null;
  }
}
