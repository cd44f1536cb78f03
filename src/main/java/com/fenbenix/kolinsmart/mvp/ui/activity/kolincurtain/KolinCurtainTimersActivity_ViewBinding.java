/*
 * Binds the activity's seven view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one resolves each id
 * with Utils.findRequiredViewAsType, passing a field description for its error message. unbind
 * nulls target first, so a second call throws IllegalStateException, then sets each bound field to
 * null.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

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

public class KolinCurtainTimersActivity_ViewBinding implements Unbinder {
  private KolinCurtainTimersActivity target;

  @UiThread
  public KolinCurtainTimersActivity_ViewBinding(KolinCurtainTimersActivity target) {
    // Delegates with the decor view so ids anywhere in the window's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCurtainTimersActivity_ViewBinding(KolinCurtainTimersActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, before initViews uses
    // the fields.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.btn_add_appointment = Utils.findRequiredViewAsType(source, R.id.btn_add_appointment, "field 'btn_add_appointment'", Button.class);
    target.iv_no_timer = Utils.findRequiredViewAsType(source, R.id.iv_no_timer, "field 'iv_no_timer'", ImageView.class);
    target.ll_no_appointment = Utils.findRequiredViewAsType(source, R.id.ll_no_appointment, "field 'll_no_appointment'", LinearLayout.class);
    target.rv_switch_timers = Utils.findRequiredViewAsType(source, R.id.rv_switch_timers, "field 'rv_switch_timers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinCurtainTimersActivity target = this.target;
    // Guards against unbinding twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_iv = null;
    target.btn_add_appointment = null;
    target.iv_no_timer = null;
    target.ll_no_appointment = null;
    target.rv_switch_timers = null;
  }
}
