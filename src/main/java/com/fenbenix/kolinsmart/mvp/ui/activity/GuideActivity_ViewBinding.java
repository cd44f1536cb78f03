/*
 * Connects GuideActivity's viewpager, guidePoint and tv_guide_into fields to their views by id,
 * using the decor view as the root when only the activity is given. A missing or mistyped view
 * makes findRequiredViewAsType throw. unbind nulls those fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.PointWidget;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'viewpager'", ViewPager.class);
    target.guidePoint = Utils.findRequiredViewAsType(source, R.id.guide_point, "field 'guidePoint'", PointWidget.class);
    target.tv_guide_into = Utils.findRequiredViewAsType(source, R.id.tv_guide_into, "field 'tv_guide_into'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guidePoint = null;
    target.tv_guide_into = null;
  }
}
