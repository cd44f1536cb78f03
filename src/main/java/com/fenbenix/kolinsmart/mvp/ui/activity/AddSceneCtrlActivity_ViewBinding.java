/*
 * Attaches AddSceneCtrlActivity's four annotated views and its two click handlers to views under a
 * root view. Both clicks forward to the activity's onClick, which tells them apart by id. unbind
 * reverses every step and may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class AddSceneCtrlActivity_ViewBinding implements Unbinder {
  private AddSceneCtrlActivity target;

  /**
   * Back-arrow view, kept so unbind can detach its listener.
   */
  private View view2131296629;

  /**
   * Add-remote row, kept for the same reason.
   */
  private View view2131296941;

  @UiThread
  public AddSceneCtrlActivity_ViewBinding(AddSceneCtrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneCtrlActivity_ViewBinding(final AddSceneCtrlActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_left, "field 'barLeft' and method 'onClick'");
    target.barLeft = Utils.castView(view, R.id.iv_frag_bar_left, "field 'barLeft'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_text, "field 'barText'", TextView.class);
    target.ctrlName = Utils.findRequiredViewAsType(source, R.id.et_add_ctrl_name, "field 'ctrlName'", EditText.class);
    target.ctrlDelay = Utils.findRequiredViewAsType(source, R.id.et_add_ctrl_delay, "field 'ctrlDelay'", EditText.class);
    // This row is only a click target, so no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_add_ctrl_remote, "method 'onClick'");
    view2131296941 = view;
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
    AddSceneCtrlActivity target = this.target;
    // A second call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.ctrlName = null;
    target.ctrlDelay = null;

    // Removing the listeners drops the anonymous wrappers' reference to the activity.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
