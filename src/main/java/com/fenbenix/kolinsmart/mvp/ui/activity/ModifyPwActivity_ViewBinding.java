/*
 * Looks up ModifyPwActivity's title and three password fields by id and assigns them. Clicks on
 * the back area and the submit button go to onViewClicked. unbind clears the fields and listeners
 * once; a second call throws. A view missing from the layout makes construction fail.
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

public class ModifyPwActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the next unbind call checks it.
   */
  private ModifyPwActivity target;

  private View titleLeftLlView;
  private View submitView;

  @UiThread
  public ModifyPwActivity_ViewBinding(ModifyPwActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwActivity_ViewBinding(final ModifyPwActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.oldPsw = Utils.findRequiredViewAsType(source, R.id.et_modify_old_psw, "field 'oldPsw'", EditText.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.et_modify_new_psw, "field 'newPsw'", EditText.class);
    target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_modify_confirm_psw, "field 'confirmPsw'", EditText.class);
    // The back area and the submit button have no fields; they are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pw_submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops a repeated tap before the first is handled, so submit is not
    // sent twice.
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
    ModifyPwActivity target = this.target;
    // A repeated unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.oldPsw = null;
    target.newPsw = null;
    target.confirmPsw = null;

    // Removing the listeners releases their hold on the activity.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
