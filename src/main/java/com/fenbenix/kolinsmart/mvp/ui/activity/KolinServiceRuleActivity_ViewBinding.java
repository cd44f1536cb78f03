/*
 * Binds the title field and sends clicks on the back area and the agree button to onViewClicked.
 * Each clicked view is kept in a field so that unbind can detach its listener as well as null the
 * title field. The one-argument constructor searches the window's decor view.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinServiceRuleActivity_ViewBinding implements Unbinder {
  private KolinServiceRuleActivity target;

  /**
   * Holds the back-area view so unbind can remove its listener.
   */
  private View view2131297118;

  /**
   * Holds the agree-button view so unbind can remove its listener.
   */
  private View view2131297141;

  @UiThread
  public KolinServiceRuleActivity_ViewBinding(KolinServiceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinServiceRuleActivity_ViewBinding(final KolinServiceRuleActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the layout lacks this id, and the quoted method name appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_agree_rules, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinServiceRuleActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // Detaching the listeners drops the anonymous listeners that refer to the activity.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
