/*
 * Binds AddSceneSelectDeviceActivity's recyclerView and barText and routes clicks on title_left_ll
 * to its onClick. When only the activity is given, the decor view is searched. unbind clears all
 * of these again.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class AddSceneSelectDeviceActivity_ViewBinding implements Unbinder {
  private AddSceneSelectDeviceActivity target;

  /**
   * Holds the title_left_ll view so unbind can remove its listener.
   */
  private View view2131297118;

  @UiThread
  public AddSceneSelectDeviceActivity_ViewBinding(AddSceneSelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneSelectDeviceActivity_ViewBinding(final AddSceneSelectDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    // findRequiredView throws when title_left_ll is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    view2131297118 = view;
    // The debouncing listener drops clicks that arrive in quick succession after one it has just
    // passed on.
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
    AddSceneSelectDeviceActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.barText = null;

    // Removing the listener keeps a click that arrives after unbind from reaching the cleared
    // activity.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
