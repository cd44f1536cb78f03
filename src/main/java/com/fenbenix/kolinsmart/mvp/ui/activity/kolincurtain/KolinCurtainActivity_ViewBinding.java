/*
 * Connects the activity's annotated view fields to views in a layout and later releases them. The
 * constructor looks up each id under a root view, checks its type and stores it in the matching
 * field. unbind clears the target and every field, and it may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinCurtainActivity_ViewBinding implements Unbinder {
  private KolinCurtainActivity target;

  @UiThread
  public KolinCurtainActivity_ViewBinding(KolinCurtainActivity target) {
    // The one-argument form searches the whole window decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCurtainActivity_ViewBinding(KolinCurtainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_middle_tip = Utils.findRequiredViewAsType(source, R.id.title_middle_tip, "field 'title_middle_tip'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.ll_curtain_home = Utils.findRequiredViewAsType(source, R.id.ll_curtain_home, "field 'll_curtain_home'", LinearLayout.class);
    target.iv_curtain = Utils.findRequiredViewAsType(source, R.id.iv_curtain, "field 'iv_curtain'", ImageView.class);
    target.tv_curtain_progress = Utils.findRequiredViewAsType(source, R.id.tv_curtain_progress, "field 'tv_curtain_progress'", TextView.class);
    target.sb_curtain_select = Utils.findRequiredViewAsType(source, R.id.sb_curtain_select, "field 'sb_curtain_select'", SeekBar.class);
    target.btn_add_appointment = Utils.findRequiredViewAsType(source, R.id.btn_add_appointment, "field 'btn_add_appointment'", Button.class);
    target.iv_curtain_on = Utils.findRequiredViewAsType(source, R.id.iv_curtain_on, "field 'iv_curtain_on'", ImageView.class);
    target.iv_curtain_off = Utils.findRequiredViewAsType(source, R.id.iv_curtain_off, "field 'iv_curtain_off'", ImageView.class);
    target.iv_curtain_pause = Utils.findRequiredViewAsType(source, R.id.iv_curtain_pause, "field 'iv_curtain_pause'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinCurtainActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks these bindings as used up.
    this.target = null;

    // After unbind the activity no longer holds its views, so any later callback that touches
    // these fields, such as a late showState, would meet null.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_middle_tip = null;
    target.title_right_iv = null;
    target.ll_curtain_home = null;
    target.iv_curtain = null;
    target.tv_curtain_progress = null;
    target.sb_curtain_select = null;
    target.btn_add_appointment = null;
    target.iv_curtain_on = null;
    target.iv_curtain_off = null;
    target.iv_curtain_pause = null;
  }
}
