/*
 * Binds the six views of the AI speaker screen into KolinAiSpeakerActivity's package-visible
 * fields, and clears them on unbind. The constructor fills every field. unbind may run once and
 * throws if it is called again.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinaispeaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinAiSpeakerActivity_ViewBinding implements Unbinder {
  private KolinAiSpeakerActivity target;

  @UiThread public KolinAiSpeakerActivity_ViewBinding(KolinAiSpeakerActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this binder
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinAiSpeakerActivity_ViewBinding(KolinAiSpeakerActivity target, View source) {
    this.target = target;

    // Each field is looked up by id and checked against its class. A missing or mismatched view
    // raises an exception whose message names the field.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_middle_tip = Utils.findRequiredViewAsType(source, R.id.title_middle_tip, "field 'title_middle_tip'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.ll_curtain_home = Utils.findRequiredViewAsType(source, R.id.ll_curtain_home, "field 'll_curtain_home'", LinearLayout.class);
    target.btn_add_appointment = Utils.findRequiredViewAsType(source, R.id.btn_add_appointment, "field 'btn_add_appointment'", Button.class);
  }

  @Override @CallSuper public void unbind() {
    KolinAiSpeakerActivity target = this.target;
    // The target is cleared before the fields are, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
    target.title_middle_tip = null;
    target.title_right_iv = null;
    target.ll_curtain_home = null;
    target.btn_add_appointment = null;
  }
}
