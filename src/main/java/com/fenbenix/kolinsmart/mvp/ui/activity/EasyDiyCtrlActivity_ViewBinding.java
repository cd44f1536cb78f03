/*
 * Connects EasyDiyCtrlActivity to its layout. The constructor finds the RecyclerView, the title
 * TextView and the back area under the source view, assigns the first two to the activity's
 * fields, and routes back-area clicks to onViewClicked. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the root, so it works only after the
 * activity's content is set.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class EasyDiyCtrlActivity_ViewBinding implements Unbinder {
  private EasyDiyCtrlActivity target;

  /**
   * Kept so unbind can remove the click listener from the back area.
   */
  private View view7f09035e;

  @UiThread
  public EasyDiyCtrlActivity_ViewBinding(EasyDiyCtrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyDiyCtrlActivity_ViewBinding(final EasyDiyCtrlActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view7f09035e = view;
    // The debouncing listener drops taps that come too soon after one already handled, so the back
    // action does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyDiyCtrlActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleMiddleTv = null;

    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
  }
}
