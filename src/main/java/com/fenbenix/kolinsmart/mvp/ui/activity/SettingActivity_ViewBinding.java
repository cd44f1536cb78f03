/*
 * Binds SettingActivity's title and phone text fields and wires three clickable views to the
 * activity's onViewClicked, which tells them apart by view id. The clicked views are kept in
 * fields so unbind can detach their listeners after clearing the activity's fields; unbind throws
 * if called a second time.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Stored only so unbind can remove listeners; the activity itself never holds these views.
   */
  private View titleLeftLlView;
  private View modifyPhoneView;
  private View modifyPwView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The local view is reused for each clickable id; a missing id throws with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    // Each anonymous listener captures target and forwards the clicked view, so the id switch in
    // onViewClicked picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    modifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pw, "method 'onViewClicked'");
    modifyPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.phoneTv = null;

    // Detaching each listener breaks the reference from the view back to the activity.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    modifyPhoneView.setOnClickListener(null);
    modifyPhoneView = null;
    modifyPwView.setOnClickListener(null);
    modifyPwView = null;
  }
}
