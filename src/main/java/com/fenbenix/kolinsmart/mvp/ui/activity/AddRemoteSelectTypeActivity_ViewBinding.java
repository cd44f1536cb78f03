/*
 * Binds AddRemoteSelectTypeActivity's title text, type grid and back-area click to views under a
 * given root; unbind undoes all three.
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

public class AddRemoteSelectTypeActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectTypeActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View view2131297118;

  @UiThread
  public AddRemoteSelectTypeActivity_ViewBinding(AddRemoteSelectTypeActivity target) {
    // The decor view covers the whole window, so all three ids are searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectTypeActivity_ViewBinding(final AddRemoteSelectTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.rv_select_type, "field 'mGridView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    view2131297118 = view;
    // Rapid repeat clicks are dropped by the debouncing wrapper before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteSelectTypeActivity target = this.target;
    // Fails on a second call; clearing target right after marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.mGridView = null;

    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
