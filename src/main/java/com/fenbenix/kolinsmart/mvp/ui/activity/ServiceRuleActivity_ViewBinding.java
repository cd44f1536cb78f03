/*
 * Binds ServiceRuleActivity's title field and wires both the back area and the agree button to the
 * activity's onViewClicked, keeping the two clicked views in fields so unbind can detach their
 * listeners. Construction comes first and unbind may run only once after it.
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

public class ServiceRuleActivity_ViewBinding implements Unbinder {
  private ServiceRuleActivity target;

  private View titleLeftLlView;
  private View agreeRulesView;

  @UiThread
  public ServiceRuleActivity_ViewBinding(ServiceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRuleActivity_ViewBinding(final ServiceRuleActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // The description names the handler method in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_rules, "method 'onViewClicked'");
    agreeRulesView = view;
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
    ServiceRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // Listeners are removed because each anonymous listener holds the final target, which would
    // otherwise keep the activity reachable from these views.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    agreeRulesView.setOnClickListener(null);
    agreeRulesView = null;
  }
}
