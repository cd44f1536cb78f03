/*
 * Binds the help screen's back area and title text into KolinOfflineHelpActivity's fields, and
 * clears them on unbind, which may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

/**
 * 简述：离线帮助
 */

public class KolinOfflineHelpActivity_ViewBinding implements Unbinder {
  private KolinOfflineHelpActivity target;

  @UiThread public KolinOfflineHelpActivity_ViewBinding(KolinOfflineHelpActivity target) {
    // Looks up views in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinOfflineHelpActivity_ViewBinding(KolinOfflineHelpActivity target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is absent or the view is not of the expected
    // class.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    KolinOfflineHelpActivity target = this.target;
    // Only the first unbind passes this check. After it, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.title_midele_tv = null;
  }
}
