/*
 * Connects each view field of KolinCurtainAddTimersActivity to its view in the layout by resource
 * id, and clears those fields on unbind. It must be constructed after the activity's content view
 * is set.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinCurtainAddTimersActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the binding has been cleared.
   */
  private KolinCurtainAddTimersActivity target;

  @UiThread
  public KolinCurtainAddTimersActivity_ViewBinding(KolinCurtainAddTimersActivity target) {
    // Looks up views in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCurtainAddTimersActivity_ViewBinding(KolinCurtainAddTimersActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_curtain_use_type = Utils.findRequiredViewAsType(source, R.id.ll_curtain_use_type, "field 'll_curtain_use_type'", LinearLayout.class);
    target.tv_switch_time = Utils.findRequiredViewAsType(source, R.id.tv_switch_time, "field 'tv_switch_time'", TextView.class);
    target.tv_switch_repetition = Utils.findRequiredViewAsType(source, R.id.tv_switch_repetition, "field 'tv_switch_repetition'", TextView.class);
    target.tv_curtain_use_type = Utils.findRequiredViewAsType(source, R.id.tv_curtain_use_type, "field 'tv_curtain_use_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinCurtainAddTimersActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity no longer holds them after unbind.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_tv = null;
    target.ll_time = null;
    target.ll_curtain_use_type = null;
    target.tv_switch_time = null;
    target.tv_switch_repetition = null;
    target.tv_curtain_use_type = null;
  }
}
