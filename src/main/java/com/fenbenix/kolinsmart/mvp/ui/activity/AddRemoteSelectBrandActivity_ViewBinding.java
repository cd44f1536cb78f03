/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up five
 * text views and four clickable views, and routes each click through a debouncing listener to
 * onViewClicked. unbind reverses this by clearing the fields and listeners so the views no longer
 * point at the activity. It may be called only once; a second call throws IllegalStateException.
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

public class AddRemoteSelectBrandActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectBrandActivity target;

  private View view2131297118;

  private View view2131297287;

  private View view2131296845;

  private View view2131296442;

  @UiThread
  public AddRemoteSelectBrandActivity_ViewBinding(AddRemoteSelectBrandActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectBrandActivity_ViewBinding(final AddRemoteSelectBrandActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'brandTitle'", TextView.class);
    target.currentAndTotal = Utils.findRequiredViewAsType(source, R.id.current_and_total, "field 'currentAndTotal'", TextView.class);
    target.specificModel = Utils.findRequiredViewAsType(source, R.id.specific_model, "field 'specificModel'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // Each clickable view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one on any bound
    // view, so one quick double tap cannot move the model index twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "method 'onViewClicked'");
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131296845 = view;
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
    AddRemoteSelectBrandActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.brandTitle = null;
    target.currentAndTotal = null;
    target.specificModel = null;
    target.tip = null;

    // Listeners are removed before the fields are cleared, because these fields are the only
    // handles left to the views.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
