/*
 * Binds the remotes screen's title bar views and its list to the activity's fields, and clears
 * those three fields on unbind. unbind works only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class KolinRemoteActivity_ViewBinding implements Unbinder {
  private KolinRemoteActivity target;

  @UiThread
  public KolinRemoteActivity_ViewBinding(KolinRemoteActivity target) {
    // Without a source view, the lookups search the window's decor view, so the content must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinRemoteActivity_ViewBinding(KolinRemoteActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or the view has the wrong type, so layout
    // changes fail at bind time.
    target.title_left_ll = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left_ll'", LinearLayout.class);
    target.title_middle_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_middle_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_remote_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinRemoteActivity target = this.target;
    // The target is checked before it is nulled, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_ll = null;
    target.title_middle_tv = null;
    target.recyclerView = null;
  }
}
