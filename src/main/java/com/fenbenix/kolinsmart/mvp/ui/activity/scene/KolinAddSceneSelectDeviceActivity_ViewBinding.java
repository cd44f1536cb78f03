/*
 * Binds the scene device picker's recycler view and title text by id, and sends debounced clicks
 * on the title-left view to onClick. unbind clears these fields and removes the listener.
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

public class KolinAddSceneSelectDeviceActivity_ViewBinding implements Unbinder {
  private KolinAddSceneSelectDeviceActivity target;

  private View titleLeftView;
  
  @UiThread
  public KolinAddSceneSelectDeviceActivity_ViewBinding(KolinAddSceneSelectDeviceActivity target) {
    // The window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public KolinAddSceneSelectDeviceActivity_ViewBinding(final KolinAddSceneSelectDeviceActivity target, View source) {
    this.target = target;
    
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    // Kept in a field only so unbind can detach its listener.
    titleLeftView = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinAddSceneSelectDeviceActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.barText = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
