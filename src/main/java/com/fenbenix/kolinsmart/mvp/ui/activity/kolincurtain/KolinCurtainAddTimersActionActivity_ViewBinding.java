/*
 * Connects each view field of KolinCurtainAddTimersActionActivity to its view in the layout by
 * resource id, and clears those fields again on unbind. The constructor must run after the
 * activity has set its content view, because the lookups search the window's view tree.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinCurtainAddTimersActionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks the binding as cleared.
   */
  private KolinCurtainAddTimersActionActivity target;

  @UiThread
  public KolinCurtainAddTimersActionActivity_ViewBinding(
      KolinCurtainAddTimersActionActivity target) {
    // Searches the activity's whole decor view, so every id below must exist somewhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCurtainAddTimersActionActivity_ViewBinding(KolinCurtainAddTimersActionActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type, so a layout change surfaces here rather than later.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.ll_curtain_on = Utils.findRequiredViewAsType(source, R.id.ll_curtain_on, "field 'll_curtain_on'", LinearLayout.class);
    target.ll_curtain_off = Utils.findRequiredViewAsType(source, R.id.ll_curtain_off, "field 'll_curtain_off'", LinearLayout.class);
    target.ll_curtain_progress = Utils.findRequiredViewAsType(source, R.id.ll_curtain_progress, "field 'll_curtain_progress'", LinearLayout.class);
    target.ll_curtain_progress2 = Utils.findRequiredViewAsType(source, R.id.ll_curtain_progress2, "field 'll_curtain_progress2'", LinearLayout.class);
    target.iv_curtain_on = Utils.findRequiredViewAsType(source, R.id.iv_curtain_on, "field 'iv_curtain_on'", ImageView.class);
    target.iv_curtain_off = Utils.findRequiredViewAsType(source, R.id.iv_curtain_off, "field 'iv_curtain_off'", ImageView.class);
    target.iv_curtain_progress = Utils.findRequiredViewAsType(source, R.id.iv_curtain_progress, "field 'iv_curtain_progress'", ImageView.class);
    target.tv_curtain_progress = Utils.findRequiredViewAsType(source, R.id.tv_curtain_progress, "field 'tv_curtain_progress'", TextView.class);
    target.sb_curtain_select = Utils.findRequiredViewAsType(source, R.id.sb_curtain_select, "field 'sb_curtain_select'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinCurtainAddTimersActionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding the views after unbind.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_right_tv = null;
    target.ll_curtain_on = null;
    target.ll_curtain_off = null;
    target.ll_curtain_progress = null;
    target.ll_curtain_progress2 = null;
    target.iv_curtain_on = null;
    target.iv_curtain_off = null;
    target.iv_curtain_progress = null;
    target.tv_curtain_progress = null;
    target.sb_curtain_select = null;
  }
}
