/*
 * Connects AddRemoteActivity's title-left view, title text and remote list to its layout.
 * Title-left clicks go to the activity's onClick through a debouncing listener. The constructor
 * fills the fields. unbind clears them and the listener, and throws if it is called a second time.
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

public class AddRemoteActivity_ViewBinding implements Unbinder {
  private AddRemoteActivity target;

  /**
   * Kept so unbind can still remove the listener after barLeft has been cleared.
   */
  private View barLeftView;

  @UiThread
  public AddRemoteActivity_ViewBinding(AddRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteActivity_ViewBinding(final AddRemoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onClick'");
    // barLeft is stored as a plain View, so no type cast is checked.
    target.barLeft = view;
    barLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.remoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'remoteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.remoteList = null;

    // Removing the listener drops its captured reference to the activity.
    barLeftView.setOnClickListener(null);
    barLeftView = null;
  }
}
