/*
 * Binds the OneKeyPairView with id R.id.start to the activity's oneKeyPairView field and clears it
 * on unbind; the one-argument constructor searches the window's decor view.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.OneKeyPairView;

public class AddRemoteSelectOneKeyPairActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectOneKeyPairActivity target;

  @UiThread
  public AddRemoteSelectOneKeyPairActivity_ViewBinding(AddRemoteSelectOneKeyPairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectOneKeyPairActivity_ViewBinding(AddRemoteSelectOneKeyPairActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks R.id.start or the view there is not a OneKeyPairView.
    target.oneKeyPairView = Utils.findRequiredViewAsType(source, R.id.start, "field 'oneKeyPairView'", OneKeyPairView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteSelectOneKeyPairActivity target = this.target;
    // target is cleared before the field, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneKeyPairView = null;
  }
}
