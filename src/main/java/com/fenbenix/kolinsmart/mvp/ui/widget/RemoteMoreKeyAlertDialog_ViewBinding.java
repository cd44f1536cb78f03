/*
 * Connects RemoteMoreKeyAlertDialog's fields and its onViewClicked method to views in its layout,
 * and removes those links on unbind. Five views get both a field and a debounced click listener,
 * while the tip view gets only a field. The View references kept here exist so that unbind can
 * remove the listeners it set.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class RemoteMoreKeyAlertDialog_ViewBinding implements Unbinder {
  private RemoteMoreKeyAlertDialog target;

  private View dialogTestRemoteLeftView;
  private View dialogTestRemoteCenterView;
  private View dialogTestRemoteRightView;
  private View dialogTestRemoteCancelView;
  private View dialogTestRemoteConfirmView;

  @UiThread
  public RemoteMoreKeyAlertDialog_ViewBinding(RemoteMoreKeyAlertDialog target) {
    // Searches from the window's decor view, so the dialog's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteMoreKeyAlertDialog_ViewBinding(final RemoteMoreKeyAlertDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is missing from the
    // layout, so a layout change shows up on the first bind.
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_left, "field 'dialogTestRemoteLeft' and method 'onViewClicked'");
    // castView checks that the view is a TextView before assigning the field. The dialog's casts
    // in onViewClicked rely on this check.
    target.dialogTestRemoteLeft = Utils.castView(view, R.id.dialog_test_remote_left, "field 'dialogTestRemoteLeft'", TextView.class);
    dialogTestRemoteLeftView = view;
    // Each tapped view is passed on, so onViewClicked can tell the five buttons apart by id. The
    // debouncing listener ignores repeat taps until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_center, "field 'dialogTestRemoteCenter' and method 'onViewClicked'");
    target.dialogTestRemoteCenter = Utils.castView(view, R.id.dialog_test_remote_center, "field 'dialogTestRemoteCenter'", TextView.class);
    dialogTestRemoteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_right, "field 'dialogTestRemoteRight' and method 'onViewClicked'");
    target.dialogTestRemoteRight = Utils.castView(view, R.id.dialog_test_remote_right, "field 'dialogTestRemoteRight'", TextView.class);
    dialogTestRemoteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_cancel, "field 'dialogTestRemoteCancel' and method 'onViewClicked'");
    target.dialogTestRemoteCancel = Utils.castView(view, R.id.dialog_test_remote_cancel, "field 'dialogTestRemoteCancel'", TextView.class);
    dialogTestRemoteCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_confirm, "field 'dialogTestRemoteConfirm' and method 'onViewClicked'");
    target.dialogTestRemoteConfirm = Utils.castView(view, R.id.dialog_test_remote_confirm, "field 'dialogTestRemoteConfirm'", TextView.class);
    dialogTestRemoteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip view takes no clicks, so it needs no listener and no stored reference.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws while the
    // dialog's fields stay reachable through the local.
    RemoteMoreKeyAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the bound views.
    target.dialogTestRemoteLeft = null;
    target.dialogTestRemoteCenter = null;
    target.dialogTestRemoteRight = null;
    target.dialogTestRemoteCancel = null;
    target.dialogTestRemoteConfirm = null;
    target.tip = null;

    // Removing each listener breaks the link from the view back to the dialog, and each stored
    // view is then released.
    dialogTestRemoteLeftView.setOnClickListener(null);
    dialogTestRemoteLeftView = null;
    dialogTestRemoteCenterView.setOnClickListener(null);
    dialogTestRemoteCenterView = null;
    dialogTestRemoteRightView.setOnClickListener(null);
    dialogTestRemoteRightView = null;
    dialogTestRemoteCancelView.setOnClickListener(null);
    dialogTestRemoteCancelView = null;
    dialogTestRemoteConfirmView.setOnClickListener(null);
    dialogTestRemoteConfirmView = null;
  }
}
