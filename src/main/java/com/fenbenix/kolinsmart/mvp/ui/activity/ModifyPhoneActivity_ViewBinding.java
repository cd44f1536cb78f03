/*
 * Looks up ModifyPhoneActivity's views by id in the given root and assigns them to its fields.
 * Clicks on the code button, the back area and the submit button are all routed to onViewClicked.
 * unbind clears the fields and the listeners, and works only once. A view missing from the layout
 * makes the lookup fail when the binding is created.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ModifyPhoneActivity target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View titleLeftLlView;
  private View codeBtnView;
  private View submitView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'etCode'", EditText.class);
    // codeBtn is both a bound field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_modify_code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.tv_modify_code_btn, "field 'codeBtn'", TextView.class);
    codeBtnView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area needs only a click listener; it has no field.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone_submit, "method 'onViewClicked'");
    submitView = view;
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
    ModifyPhoneActivity target = this.target;
    // Calling unbind twice throws instead of failing silently on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.etPhone = null;
    target.etCode = null;
    target.codeBtn = null;

    // Clearing the listeners drops their references to the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
