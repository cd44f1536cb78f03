/*
 * Binds a KolinWebViewActivity's title text view and web view from a view tree, and sends clicks
 * on the title-left area and the agree-rules text to the activity's onViewClicked. unbind clears
 * those fields and both click listeners, and can run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinWebViewActivity_ViewBinding implements Unbinder {
  private KolinWebViewActivity target;

  /**
   * Kept only so unbind can detach its click listener, since the activity has no field for this
   * view.
   */
  private View titleLeftLl;

  private View tvAgreeRules;

  @UiThread
  public KolinWebViewActivity_ViewBinding(KolinWebViewActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinWebViewActivity_ViewBinding(final KolinWebViewActivity target, View source) {
    this.target = target;

    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.wv_service_protocol = Utils.findRequiredViewAsType(source, R.id.wv_service_protocol, "field 'wv_service_protocol'", WebView.class);
    View view;
    // findRequiredView throws if the id is not in the tree; the string only names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLl = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_rules, "method 'onViewClicked'");
    tvAgreeRules = view;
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
    KolinWebViewActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.wv_service_protocol = null;

    titleLeftLl.setOnClickListener(null);
    titleLeftLl = null;
    tvAgreeRules.setOnClickListener(null);
    tvAgreeRules = null;
  }
}
