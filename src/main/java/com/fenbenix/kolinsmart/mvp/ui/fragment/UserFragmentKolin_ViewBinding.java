/*
 * Looks up UserFragmentKolin's views in a root view, stores four of them in the fragment's fields
 * and routes clicks on three views to the fragment's single onViewClicked handler, which gets the
 * clicked view as its argument. The constructor does all of the binding at once. unbind reverses
 * it by nulling the fragment fields and detaching the three click listeners, and it may run only
 * once. The binding keeps its own references to the clickable views so unbind can reach them after
 * the fragment's fields are cleared.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds UserFragmentKolin's fields and wires modify_user, avatar_iv and avatar_riv to
 * onViewClicked.
 */
public class UserFragmentKolin_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private UserFragmentKolin target;

  private View modifyUserView;
  private View avatarIvView;
  private View avatarRivView;

  @UiThread
  public UserFragmentKolin_ViewBinding(final UserFragmentKolin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, and the description names both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.avatar_riv, "field 'avatarRiv' and method 'onViewClicked'");
    target.avatarRiv = Utils.castView(view, R.id.avatar_riv, "field 'avatarRiv'", RoundedImageView.class);
    avatarRivView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.rvItemUser = Utils.findRequiredViewAsType(source, R.id.rv_item_user, "field 'rvItemUser'", RecyclerView.class);
    // modify_user has no fragment field, so this view is kept only in modifyUserView for unbind.
    view = Utils.findRequiredView(source, R.id.modify_user, "method 'onViewClicked'");
    modifyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_iv, "method 'onViewClicked'");
    avatarIvView = view;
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
    UserFragmentKolin target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarRiv = null;
    target.nameTv = null;
    target.namePhone = null;
    target.rvItemUser = null;

    // The listeners are removed so the views no longer hold anonymous classes that reference the
    // fragment.
    modifyUserView.setOnClickListener(null);
    modifyUserView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    avatarRivView.setOnClickListener(null);
    avatarRivView = null;
  }
}
