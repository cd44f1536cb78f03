/*
 * Binds UserFragment's views from a root view: seven are stored in fragment fields, and five views
 * send their clicks to the fragment's onViewClicked with the clicked view as argument. The
 * constructor finds every view up front, so a layout that lacks any of these ids fails when the
 * binding is built rather than on the first click. unbind clears the fields and the listeners in
 * one pass and throws if it is called again.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds UserFragment's fields and wires its @OnClick ids to onViewClicked. Two of the @OnClick
 * literals (2131296413, 2131296958) have no pinned id name and no case in onViewClicked, so they
 * are not bound here.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * These five views are held only so unbind can detach their listeners. Four of them have no
   * fragment field, and avatar_riv is both a field and a click source.
   */
  private View modifyUserView;
  private View avatarIvView;
  private View avatarRivView;
  private View rlModifyPhoneView;
  private View rlUpdataVersionView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_riv, "field 'avatarRiv' and method 'onViewClicked'");
    // The avatar_riv view is found once and used twice. castView checks that it is a
    // RoundedImageView before it is stored, and the same view then gets the click listener.
    target.avatarRiv = Utils.castView(view, R.id.avatar_riv, "field 'avatarRiv'", RoundedImageView.class);
    avatarRivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class, here TextView.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.rvItemUser = Utils.findRequiredViewAsType(source, R.id.rv_item_user, "field 'rvItemUser'", RecyclerView.class);
    target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.new_version_iv, "field 'newVersionIv'", ImageView.class);
    // The remaining four ids are bound for clicks only, and each listener calls the same
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    rlModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id name rl_updata_version is used as it stands in the layout resources.
    view = Utils.findRequiredView(source, R.id.rl_updata_version, "method 'onViewClicked'");
    rlUpdataVersionView = view;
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
    UserFragment target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarRiv = null;
    target.nameTv = null;
    target.versionTv = null;
    target.namePhone = null;
    target.phoneTv = null;
    target.rvItemUser = null;
    target.newVersionIv = null;

    // Each listener is removed before the reference is dropped, so no view keeps a callback into
    // the fragment.
    modifyUserView.setOnClickListener(null);
    modifyUserView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    avatarRivView.setOnClickListener(null);
    avatarRivView = null;
    rlModifyPhoneView.setOnClickListener(null);
    rlModifyPhoneView = null;
    rlUpdataVersionView.setOnClickListener(null);
    rlUpdataVersionView = null;
  }
}
