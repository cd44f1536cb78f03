/*
 * Binds AddSceneG1Activity's views and click handlers by id and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor
 * searches the given view, fills recyclerView, barText and rightText, and routes clicks on
 * title_right_tv and title_left_ll to the activity's onClick.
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

public class AddSceneG1Activity_ViewBinding implements Unbinder {
  private AddSceneG1Activity target;

  /**
   * Holds the title_right_tv view so unbind can remove its listener.
   */
  private View view2131297123;

  /**
   * Holds the title_left_ll view so unbind can remove its listener.
   */
  private View view2131297118;

  @UiThread
  public AddSceneG1Activity_ViewBinding(AddSceneG1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneG1Activity_ViewBinding(final AddSceneG1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    // title_right_tv is both the rightText field and an onClick source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.title_right_tv, "field 'rightText'", TextView.class);
    view2131297123 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession after
    // one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    view2131297118 = view;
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
    AddSceneG1Activity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.barText = null;
    target.rightText = null;

    // Removing the listeners keeps a click that arrives after unbind from reaching the cleared
    // activity.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
